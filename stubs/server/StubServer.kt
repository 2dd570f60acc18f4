/*
 * Stand-in for the user's own Synovex server, which cannot be had here. It serves, over HTTP on
 * 127.0.0.1, the endpoints of ApiService that the app calls, with the same JSON envelope, status
 * codes and error codes, and does the work in memory: accounts and tokens, devices, files and
 * folders with their bytes, trash, outbox operations (sync/ops), sharing, groups, duplicates, a
 * password-protected export ZIP (zip4j), and OCR. Its OCR is the plainest real work: the text of
 * a text file, the text layer of a PDF (PDFBox); an image gives no text. Facts are found in that
 * text by simple rules (dates, amounts, e-mail addresses as issuer, a document-type keyword, a
 * reference after "Ref" or "No.", a date after "due"), and files sharing an issuer or a reference
 * are related. Start it alone with `StubServer.main` (prints its URL); tests and the start create one
 * on a free port.
 */
package com.synovex.stub.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper

class StubServer(port: Int = 0) : AutoCloseable {
    class User(val id: String, val username: String, val password: String)
    class Session(val userId: String, val expiresAt: Long)
    class Device(val deviceId: String, val name: String?, var lastSeenAt: Long)
    class Node(
        val id: String, val type: String, var ownerId: String, var name: String, var parentId: String?,
        var size: Long = 0, var mimeType: String? = null, var extension: String? = null,
    ) {
        var bytes: ByteArray? = null
        var trashedAt: Long? = null
        var updatedAt = System.currentTimeMillis()
        var renamedAt = 0L
        var ocrText: String? = null
        val facts = mutableListOf<Map<String, Any?>>()
    }
    class Grant(val resourceId: String, val granteeId: String, val kind: String, var access: String, val inherit: Boolean, val expiresAt: Long?, var updatedAt: Long)
    class Link(val token: String, val resourceId: String, val access: String, val expiresAt: String?)
    class Group(val id: String, val name: String, val ownerId: String, val members: MutableSet<String>)
    class Job(val id: String, val fileId: String, @Volatile var status: String = "queued", @Volatile var text: String? = null)

    private class Fail(val status: Int, val code: String, message: String) : Exception(message)

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter<Any>(Any::class.java)
    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val devices = ConcurrentHashMap<String, MutableMap<String, Device>>()
    private val nodes = ConcurrentHashMap<String, Node>()
    private val grants = mutableListOf<Grant>()
    private val links = ConcurrentHashMap<String, Link>()
    private val groups = ConcurrentHashMap<String, Group>()
    private val jobs = ConcurrentHashMap<String, Job>()
    private val placements = ConcurrentHashMap<String, MutableMap<String, Boolean>>()
    private val verdicts = ConcurrentHashMap<String, Boolean>()
    private val appliedOps = ConcurrentHashMap<String, Map<String, Any?>>()
    private val ocrWorker = Executors.newSingleThreadExecutor()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Answers with this status to every call while set, to stand for a server in trouble. */
    @Volatile var forcedStatus: Int? = null

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
    }

    override fun close() {
        http.stop(0)
        ocrWorker.shutdownNow()
    }

    /** Creates an account, as the user's own server would have it before the app signs in. */
    fun createUser(username: String, password: String): String {
        val user = User(newId(), username, password)
        users[user.id] = user
        return user.id
    }

    /** Ends every session, as when tokens expire; the accounts stay. */
    fun dropSessions() = sessions.clear()

    /** Gives an account a new password, as when it is changed from another device. */
    fun changePassword(username: String, password: String) {
        val user = users.values.first { it.username == username }
        users[user.id] = User(user.id, username, password)
    }

    fun userId(username: String): String? = users.values.firstOrNull { it.username == username }?.id

    /** How many groups an account belongs to. */
    fun groupCount(userId: String): Int = groups.values.count { userId in it.members }

    /** Files and folders of an account as the server holds them. */
    fun nodesOf(userId: String): List<Node> = nodes.values.filter { it.ownerId == userId }

    /** Stores a file for an account, as if another device had uploaded it. */
    fun putFile(userId: String, name: String, bytes: ByteArray, mimeType: String?, folderId: String? = null): Node {
        val node = Node(newId(), "file", userId, name, folderId, bytes.size.toLong(), mimeType, name.substringAfterLast('.', "").ifBlank { null })
        node.bytes = bytes
        nodes[node.id] = node
        return node
    }

    // ---- HTTP ----

    private class Call(val method: String, val path: List<String>, val query: Map<String, String>, val body: ByteArray, val exchange: HttpExchange) {
        var userId: String? = null
        val user: String get() = userId ?: throw Fail(401, "UNAUTHORIZED", "sign in first")
    }

    private sealed interface Reply
    private class Json(val data: Any?, val meta: Map<String, Any?>? = null, val status: Int = 200) : Reply
    private class Raw(val bytes: ByteArray, val type: String) : Reply

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            forcedStatus?.let { throw Fail(it, "SERVER_ERROR", "forced") }
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
                .let { if (it.firstOrNull() == "api") it.drop(1) else it }
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val call = Call(exchange.requestMethod, segments, query, exchange.requestBody.readBytes(), exchange)
            exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { token ->
                sessions[token]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { call.userId = it.userId }
            }
            synchronized(this) { route(call) }
        } catch (fail: Fail) {
            Json(mapOf("code" to fail.code, "message" to fail.message), status = fail.status)
        } catch (e: Exception) {
            Json(mapOf("code" to "BAD_REQUEST", "message" to e.toString()), status = 400)
        }
        val (status, type, bytes) = when (reply) {
            is Raw -> Triple(200, reply.type, reply.bytes)
            is Json -> Triple(
                reply.status, "application/json",
                jsonAdapter.toJson(
                    if (reply.status < 400) mapOf("data" to reply.data, "error" to null, "meta" to reply.meta)
                    else mapOf("data" to null, "error" to reply.data, "meta" to null),
                ).toByteArray(),
            )
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Call.json(): Map<String, Any?> = jsonAdapter.fromJson(String(body)) as Map<String, Any?>

    private fun route(c: Call): Reply {
        val p = c.path
        val m = c.method
        return when {
            p == listOf("health") -> Json(mapOf("status" to "ok"))
            p == listOf("auth", "login") && m == "POST" -> login(c.json())
            p == listOf("devices") && m == "POST" -> registerDevice(c)
            p == listOf("devices") -> Json(devices[c.user].orEmpty().values.map { mapOf("deviceId" to it.deviceId, "name" to it.name, "lastSeenAt" to it.lastSeenAt) })
            p.size == 2 && p[0] == "devices" && m == "DELETE" -> {
                devices[c.user]?.remove(p[1]) ?: throw Fail(404, "NOT_FOUND", "no such device")
                Json(mapOf("id" to p[1]))
            }
            p == listOf("users", "me", "usage") -> nodesOf(c.user).filter { it.type == "file" && it.trashedAt == null }
                .let { files -> Json(mapOf("fileCount" to files.size, "totalBytes" to files.sumOf { it.size })) }
            p == listOf("users", "resolve") -> users.values.firstOrNull { it.username == c.query["username"] }
                ?.let { Json(mapOf("id" to it.id, "username" to it.username)) } ?: throw Fail(404, "NOT_FOUND", "no such user")
            p == listOf("files") -> Json(visible(c.user).filter { it.type == "file" && it.parentId == c.query["folderId"] && it.trashedAt == null }.map(::fileJson))
            p == listOf("files", "folders") -> Json(visible(c.user).filter { it.type == "folder" && it.trashedAt == null }.map(::folderJson))
            p == listOf("files", "upload") && m == "POST" -> upload(c)
            p == listOf("trash") -> trash(c)
            p == listOf("duplicates") -> duplicates(c.user)
            p == listOf("export") && m == "POST" -> export(c.user, c.json()["password"] as? String ?: throw Fail(400, "REQUIRED", "password"))
            p == listOf("ocr", "jobs") && m == "POST" -> submitOcr(c.user, c.json()["fileId"] as String)
            p.size == 3 && p[0] == "ocr" && p[1] == "jobs" -> jobs[p[2]]?.let { Json(jobJson(it)) } ?: throw Fail(404, "NOT_FOUND", "no such job")
            p == listOf("sync", "ops") && m == "POST" -> syncOps(c.user, c.json())
            p == listOf("sync", "permissions") -> permissions(c.user, c.query["after"]?.toLongOrNull())
            p == listOf("groups") && m == "POST" -> createGroup(c.user, c.json()["name"] as String)
            p == listOf("groups") -> Json(groups.values.filter { c.user in it.members }.map { groupJson(it, c.user) })
            p.size >= 2 && p[0] == "groups" -> group(c, groups[p[1]] ?: throw Fail(404, "NOT_FOUND", "no such group"))
            p.size == 3 && p[0] == "shares" && p[1] == "links" -> links[p[2]]?.let { Json(linkJson(it)) } ?: throw Fail(404, "NOT_FOUND", "no such link")
            p.size >= 2 && p[0] == "files" -> file(c, p[1], p.drop(2))
            else -> throw Fail(404, "NOT_FOUND", "no route")
        }
    }

    private fun login(body: Map<String, Any?>): Reply {
        val username = (body["username"] as? String).orEmpty()
        val password = (body["password"] as? String).orEmpty()
        if (username.isBlank() || password.isBlank()) throw Fail(400, "REQUIRED", "username and password are required")
        val user = users.values.firstOrNull { it.username == username && it.password == password }
            ?: throw Fail(401, "UNAUTHORIZED", "wrong username or password")
        val token = newId() + newId()
        val expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS
        sessions[token] = Session(user.id, expiresAt)
        (body["deviceId"] as? String)?.let { seeDevice(user.id, it, null) }
        return Json(mapOf("token" to token, "expires_at" to expiresAt, "user" to mapOf("id" to user.id, "username" to user.username)))
    }

    private fun registerDevice(c: Call): Reply {
        val body = c.json()
        val deviceId = body["deviceId"] as String
        c.userId?.let { seeDevice(it, deviceId, body["name"] as? String) }
        return Json(body)
    }

    private fun seeDevice(userId: String, deviceId: String, name: String?) {
        devices.getOrPut(userId) { ConcurrentHashMap() }.getOrPut(deviceId) { Device(deviceId, name, 0) }.lastSeenAt = System.currentTimeMillis()
    }

    // ---- access ----

    private fun groupsOf(userId: String) = groups.values.filter { userId in it.members }.map { it.id }.toSet()

    private fun liveGrants() = grants.filter { it.expiresAt == null || it.expiresAt > System.currentTimeMillis() }

    /** The user's access to a node: owner, a grant to the user or a group, or one inherited from a folder. */
    private fun accessOf(userId: String, node: Node): String? {
        if (node.ownerId == userId) return "owner"
        val mine = groupsOf(userId) + userId
        var current: Node? = node
        var direct = true
        while (current != null) {
            liveGrants().firstOrNull { it.resourceId == current!!.id && it.granteeId in mine && (direct || it.inherit) }?.let { return it.access }
            direct = false
            current = current.parentId?.let { nodes[it] }
        }
        return null
    }

    private fun visible(userId: String) = nodes.values.filter { accessOf(userId, it) != null }

    private fun node(userId: String, id: String, write: Boolean = false): Node {
        val node = nodes[id] ?: throw Fail(404, "NOT_FOUND", "no such resource")
        val access = accessOf(userId, node) ?: throw Fail(404, "NOT_FOUND", "no such resource")
        if (write && access !in setOf("owner", "editor")) throw Fail(403, "FORBIDDEN", "no write access")
        return node
    }

    // ---- files ----

    private fun fileJson(n: Node) = mapOf(
        "id" to n.id, "name" to n.name, "folderId" to n.parentId, "size" to n.size, "mimeType" to n.mimeType,
        "extension" to n.extension, "ownerId" to n.ownerId, "hasContent" to (n.bytes != null),
        "contentHash" to n.bytes?.let(::sha256), "updatedAt" to n.updatedAt,
    )

    private fun folderJson(n: Node) = mapOf("id" to n.id, "name" to n.name, "parentId" to n.parentId, "ownerId" to n.ownerId)

    private fun file(c: Call, id: String, rest: List<String>): Reply {
        val n = node(c.user, id, write = c.method != "GET")
        return when (rest) {
            emptyList<String>() -> Json(fileJson(n))
            listOf("content") -> {
                val bytes = n.bytes ?: throw Fail(404, "NOT_FOUND", "no content on the server")
                if (bytes.size > MAX_STREAM_BYTES) throw Fail(413, "FILE_TOO_LARGE", "too large to stream")
                Raw(bytes, n.mimeType ?: "application/octet-stream")
            }
            listOf("preview") -> preview(n)
            listOf("ocr") -> Json(mapOf("text" to n.ocrText.orEmpty()))
            listOf("facts") -> Json(n.facts)
            listOf("relations") -> Json(relations(n))
            listOf("relations", "verdict") -> {
                val body = c.json()
                verdicts[relationKey(n.id, body["otherId"] as String, body["linkType"] as String)] = body["confirmed"] as Boolean
                Json(relations(n))
            }
            listOf("shares") -> Json(liveGrants().filter { it.resourceId == n.id }.map { g ->
                mapOf(
                    "granteeUserId" to g.granteeId, "granteeKind" to g.kind, "access" to g.access, "inherit" to g.inherit,
                    "username" to if (g.kind == "group") groups[g.granteeId]?.name.orEmpty() else users[g.granteeId]?.username.orEmpty(),
                    "expiresAt" to g.expiresAt, "updatedAt" to g.updatedAt,
                )
            })
            listOf("links") -> Json(links.values.filter { it.resourceId == n.id }.map(::linkJson))
            listOf("placements") -> Json(
                listOf(mapOf("locationType" to "server", "deviceId" to null, "hasBytes" to (n.bytes != null), "updatedAt" to null)) +
                    placements[n.id].orEmpty().map { (device, has) -> mapOf("locationType" to "device", "deviceId" to device, "hasBytes" to has, "updatedAt" to null) },
            )
            else -> throw Fail(404, "NOT_FOUND", "no route")
        }
    }

    private fun preview(n: Node): Reply {
        val bytes = n.bytes ?: throw Fail(404, "NOT_FOUND", "no content")
        return when {
            n.mimeType?.startsWith("image/") == true -> Raw(bytes, n.mimeType!!)
            n.mimeType == "application/pdf" || n.extension == "pdf" -> Loader.loadPDF(bytes).use { pdf ->
                val out = ByteArrayOutputStream()
                ImageIO.write(PDFRenderer(pdf).renderImageWithDPI(0, 48f), "png", out)
                Raw(out.toByteArray(), "image/png")
            }
            else -> throw Fail(404, "NOT_FOUND", "no preview for this type")
        }
    }

    private fun upload(c: Call): Reply {
        val parts = multipart(c)
        val file = parts["file"] ?: throw Fail(400, "REQUIRED", "file part")
        val id = parts["resourceId"]?.let { String(it.bytes) } ?: newId()
        val node = nodes[id]?.also { if (accessOf(c.user, it) !in setOf("owner", "editor")) throw Fail(403, "FORBIDDEN", "no write access") }
            ?: Node(id, "file", c.user, file.fileName ?: id, parts["folderId"]?.let { String(it.bytes) }).also { nodes[id] = it }
        node.bytes = file.bytes
        node.size = file.bytes.size.toLong()
        if (node.mimeType == null) node.mimeType = file.type
        if (node.extension == null) node.extension = node.name.substringAfterLast('.', "").ifBlank { null }
        node.updatedAt = System.currentTimeMillis()
        return Json(fileJson(node))
    }

    private class Part(val fileName: String?, val type: String?, val bytes: ByteArray)

    /** The parts of a multipart/form-data body, by name. */
    private fun multipart(c: Call): Map<String, Part> {
        val boundary = ("--" + c.exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')).toByteArray()
        val body = c.body
        val out = mutableMapOf<String, Part>()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val headerStart = start + boundary.size + 2
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val next = indexOf(body, boundary, headerStart)
            if (headerEnd < 0 || next < 0) break
            val headers = String(body, headerStart, headerEnd - headerStart)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val type = Regex("Content-Type: *([^\\r\\n;]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
            if (name != null) out[name] = Part(fileName, type, body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return out
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun trash(c: Call): Reply {
        val page = c.query["page"]?.toIntOrNull() ?: 1
        val size = c.query["pageSize"]?.toIntOrNull() ?: 50
        val all = nodesOf(c.user).filter { it.trashedAt != null }.sortedByDescending { it.trashedAt }
        val items = all.drop((page - 1) * size).take(size).map { mapOf("id" to it.id, "type" to it.type, "name" to it.name, "trashedAt" to it.trashedAt) }
        return Json(items, mapOf("page" to page, "pageSize" to size, "total" to all.size))
    }

    private fun duplicates(userId: String): Reply = Json(
        nodesOf(userId).filter { it.type == "file" && it.trashedAt == null && it.bytes != null }
            .groupBy { sha256(it.bytes!!) }.filterValues { it.size > 1 }
            .map { (hash, files) ->
                mapOf("contentHash" to hash, "size" to files.first().size, "files" to files.sortedByDescending { it.updatedAt }.map(::fileJson))
            },
    )

    private fun export(userId: String, password: String): Reply {
        val dir = File(System.getProperty("java.io.tmpdir"), "stub-export-" + newId()).apply { mkdirs() }
        try {
            val zip = ZipFile(File(dir, "export.zip"), password.toCharArray())
            val params = ZipParameters().apply { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
            for (n in nodesOf(userId).filter { it.type == "file" && it.trashedAt == null && it.bytes != null }) {
                zip.addStream(n.bytes!!.inputStream(), ZipParameters(params).apply { fileNameInZip = "${n.id}/${n.name}" })
            }
            if (zip.file.exists().not()) zip.addStream(ByteArray(0).inputStream(), ZipParameters(params).apply { fileNameInZip = "empty.txt" })
            return Raw(zip.file.readBytes(), "application/zip")
        } finally {
            dir.deleteRecursively()
        }
    }

    // ---- OCR, facts and relations ----

    private fun jobJson(j: Job) = mapOf("id" to j.id, "status" to j.status, "text" to j.text, "error" to null)

    private fun submitOcr(userId: String, fileId: String): Reply {
        val n = node(userId, fileId)
        val bytes = n.bytes ?: throw Fail(404, "NOT_FOUND", "no content on the server")
        val job = Job(newId(), fileId).also { jobs[it.id] = it }
        ocrWorker.execute {
            job.status = "processing"
            val text = runCatching { ocr(bytes, n.mimeType, n.extension) }.getOrDefault("")
            synchronized(this) {
                n.ocrText = text
                n.facts.removeAll { it["origin"] == "auto" }
                n.facts += findFacts(text)
            }
            job.text = text
            job.status = "done"
        }
        return Json(jobJson(job))
    }

    private fun ocr(bytes: ByteArray, mimeType: String?, extension: String?): String = when {
        mimeType == "application/pdf" || extension == "pdf" -> Loader.loadPDF(bytes).use { PDFTextStripper().getText(it) }.trim()
        mimeType?.startsWith("text/") == true || extension in setOf("txt", "md", "csv") -> String(bytes).trim()
        else -> ""
    }

    private fun findFacts(text: String): List<Map<String, Any?>> {
        fun fact(type: String, textValue: String?, num: Double? = null, date: String? = null) =
            mapOf("factType" to type, "valueText" to textValue, "valueNum" to num, "valueDate" to date, "confidence" to 0.8, "origin" to "auto")
        val facts = mutableListOf<Map<String, Any?>>()
        Regex("\\b(\\d{4})-(\\d{2})-(\\d{2})\\b").findAll(text).forEach { facts += fact("date", it.value, date = it.value) }
        Regex("\\b(\\d{2})/(\\d{2})/(\\d{4})\\b").findAll(text).forEach {
            val (d, mo, y) = it.destructured
            facts += fact("date", it.value, date = "$y-$mo-$d")
        }
        Regex("(?:[€$£]\\s?(\\d+(?:[.,]\\d{1,2})?))|(?:(\\d+(?:[.,]\\d{1,2})?)\\s?(?:€|EUR|USD|\\$))").findAll(text).forEach {
            val number = (it.groupValues[1].ifEmpty { it.groupValues[2] }).replace(',', '.')
            facts += fact("amount", number, num = number.toDouble())
        }
        Regex("[\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+").findAll(text).forEach { facts += fact("issuer", it.value.lowercase()) }
        Regex("\\b(invoice|receipt|contract|statement)\\b", RegexOption.IGNORE_CASE).find(text)?.let { facts += fact("doc_type", it.value.lowercase()) }
        Regex("\\b(?:Ref|No)\\b\\.?:?\\s*([A-Za-z0-9-]*\\d[A-Za-z0-9-]*)", RegexOption.IGNORE_CASE).findAll(text).forEach { facts += fact("reference", it.groupValues[1]) }
        Regex("\\bdue\\b\\D{0,12}([\\d/-]{10})", RegexOption.IGNORE_CASE).findAll(text).forEach { m ->
            facts.firstOrNull { it["factType"] == "date" && it["valueText"] == m.groupValues[1] }?.let { facts += fact("due_date", m.groupValues[1], date = it["valueDate"] as String) }
        }
        return facts.distinctBy { it["factType"] to it["valueText"] }
    }

    private fun relationKey(a: String, b: String, type: String) = listOf(minOf(a, b), maxOf(a, b), type).joinToString("|")

    /** Files sharing a content hash or a fact with [n], with the verdicts given on them. */
    private fun relations(n: Node): List<Map<String, Any?>> {
        val found = mutableListOf<Triple<Node, String, Double>>()
        for (other in nodes.values) {
            if (other.id == n.id || other.type != "file" || other.ownerId != n.ownerId || other.trashedAt != null) continue
            if (n.bytes != null && other.bytes != null && sha256(n.bytes!!) == sha256(other.bytes!!)) found += Triple(other, "duplicate_of", 0.9)
            val shared = n.facts.map { it["factType"] to it["valueText"] }.toSet() intersect other.facts.map { it["factType"] to it["valueText"] }.toSet()
            if (shared.any { it.first == "issuer" }) found += Triple(other, "same_issuer", 0.6)
            if (shared.any { it.first == "reference" }) found += Triple(other, "same_reference", 0.7)
        }
        return found.mapNotNull { (other, type, confidence) ->
            val verdict = verdicts[relationKey(n.id, other.id, type)]
            if (verdict == false) return@mapNotNull null
            mapOf(
                "id" to relationKey(n.id, other.id, type), "otherId" to other.id, "type" to type,
                "confidence" to if (verdict == true) 1.0 else confidence, "createdBy" to if (verdict == null) "auto" else "user",
                "otherName" to other.name, "otherType" to other.type, "otherSize" to other.size,
            )
        }
    }

    // ---- sync ----

    @Suppress("UNCHECKED_CAST")
    private fun syncOps(userId: String, body: Map<String, Any?>): Reply {
        val deviceId = body["deviceId"] as String
        seeDevice(userId, deviceId, null)
        val applied = mutableListOf<String>()
        val failed = mutableListOf<Map<String, Any?>>()
        val conflicts = mutableListOf<Map<String, Any?>>()
        for (op in body["ops"] as List<Map<String, Any?>>) {
            val id = op["id"] as String
            val done = appliedOps[id]
            if (done != null) {
                applied += id
                continue
            }
            try {
                applyOp(userId, deviceId, op)?.let { conflicts += it }
                applied += id
                appliedOps[id] = op
            } catch (fail: Fail) {
                failed += mapOf("id" to id, "code" to fail.code, "message" to fail.message)
            }
        }
        return Json(mapOf("applied" to applied, "failed" to failed, "conflicts" to conflicts))
    }

    /** Applies one outbox operation; returns a conflict when the server's name changed since the op was made. */
    @Suppress("UNCHECKED_CAST")
    private fun applyOp(userId: String, deviceId: String, op: Map<String, Any?>): Map<String, Any?>? {
        val id = op["resourceId"] as String
        val type = op["resourceType"] as String
        val payload = op["payload"] as? Map<String, Any?> ?: emptyMap()
        val createdAt = (op["createdAt"] as Number).toLong()
        val now = System.currentTimeMillis()
        when (op["type"]) {
            "create" -> {
                val parent = (payload["folderId"] ?: payload["parentId"]) as String?
                val node = nodes.getOrPut(id) { Node(id, type, userId, payload["name"] as String, parent) }
                node.name = payload["name"] as? String ?: node.name
                node.parentId = parent
                node.mimeType = payload["mimeType"] as? String ?: node.mimeType
                node.extension = payload["extension"] as? String ?: node.extension
                if (node.bytes == null) node.size = (payload["size"] as? Number)?.toLong() ?: 0
                node.updatedAt = now
            }
            "update" -> {
                val node = node(userId, id, write = true)
                val name = payload["name"] as? String ?: return null
                if (node.renamedAt > createdAt) {
                    return mapOf("operation_id" to op["id"], "resource_id" to id, "serverName" to node.name, "serverUpdatedAt" to node.renamedAt)
                }
                node.name = name
                node.renamedAt = now
                node.updatedAt = now
            }
            "move" -> node(userId, id, write = true).apply { parentId = payload["folderId"] as String?; updatedAt = now }
            "trash" -> node(userId, id, write = true).apply { trashedAt = now; updatedAt = now }
            "restore" -> node(userId, id, write = true).apply { trashedAt = null; updatedAt = now }
            "purge" -> {
                node(userId, id, write = true)
                nodes.values.filter { it.parentId == id }.forEach { nodes.remove(it.id) }
                nodes.remove(id)
            }
            "report_bytes" -> placements.getOrPut(id) { ConcurrentHashMap() }[deviceId] = payload["hasBytes"] == true
            "correct_facts" -> node(userId, id, write = true).facts.apply {
                removeAll { it["origin"] == "user" }
                addAll((payload["facts"] as List<Map<String, Any?>>).map { it + ("origin" to "user") })
            }
            "share" -> {
                node(userId, id, write = true)
                val grantee = payload["granteeUserId"] as String
                synchronized(grants) {
                    grants.removeAll { it.resourceId == id && it.granteeId == grantee }
                    grants += Grant(id, grantee, payload["granteeKind"] as? String ?: "user", payload["access"] as String, payload["inherit"] as? Boolean ?: true, (payload["expiresAt"] as? Number)?.toLong(), now)
                }
            }
            "unshare" -> {
                node(userId, id, write = true)
                synchronized(grants) { grants.removeAll { it.resourceId == id && it.granteeId == payload["granteeUserId"] } }
            }
            "create_link" -> {
                node(userId, id, write = true)
                val token = payload["token"] as String
                links[token] = Link(token, id, payload["access"] as? String ?: "viewer", payload["expiresAt"] as? String)
            }
            "revoke_link" -> links.remove(payload["token"] as String)
            else -> throw Fail(400, "UNKNOWN_OP", "unknown operation ${op["type"]}")
        }
        return null
    }

    /** The caller's access to resources other accounts share with it, changed after [after]. */
    private fun permissions(userId: String, after: Long?): Reply {
        val shared = nodes.values.filter { it.ownerId != userId }.mapNotNull { n ->
            val access = accessOf(userId, n) ?: return@mapNotNull null
            val grant = liveGrants().filter { it.resourceId == n.id }.maxByOrNull { it.updatedAt }
            mapOf(
                "resourceId" to n.id, "resourceType" to n.type, "effectiveAccess" to access, "ownerId" to n.ownerId,
                "sharedById" to n.ownerId, "expiresAt" to grant?.expiresAt, "updatedAt" to (grant?.updatedAt ?: n.updatedAt),
            )
        }
        return Json(shared.filter { after == null || (it["updatedAt"] as Long) > after })
    }

    // ---- groups and links ----

    private fun groupJson(g: Group, userId: String) = mapOf("id" to g.id, "name" to g.name, "role" to if (g.ownerId == userId) "owner" else "member")

    private fun createGroup(userId: String, name: String): Reply {
        val group = Group(newId(), name, userId, mutableSetOf(userId))
        groups[group.id] = group
        return Json(groupJson(group, userId))
    }

    private fun group(c: Call, g: Group): Reply {
        val rest = c.path.drop(2)
        if (c.user !in g.members) throw Fail(404, "NOT_FOUND", "no such group")
        if (c.method != "GET" && g.ownerId != c.user) throw Fail(403, "FORBIDDEN", "only the owner changes a group")
        return when {
            rest.isEmpty() && c.method == "DELETE" -> { groups.remove(g.id); Json(mapOf("id" to g.id)) }
            rest == listOf("members") && c.method == "POST" -> {
                val member = c.json()["userId"] as String
                if (!users.containsKey(member)) throw Fail(404, "NOT_FOUND", "no such user")
                g.members += member
                Json(mapOf("id" to member))
            }
            rest == listOf("members") -> Json(g.members.mapNotNull { users[it] }.map { mapOf("id" to it.id, "username" to it.username) })
            rest.size == 2 && c.method == "DELETE" -> { g.members -= rest[1]; Json(mapOf("id" to rest[1])) }
            else -> throw Fail(404, "NOT_FOUND", "no route")
        }
    }

    private fun linkJson(l: Link) = mapOf(
        "token" to l.token, "resource_id" to l.resourceId, "resourceType" to (nodes[l.resourceId]?.type ?: "file"),
        "name" to nodes[l.resourceId]?.name.orEmpty(), "access" to l.access, "expiresAt" to l.expiresAt,
    )

    companion object {
        const val TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000
        const val MAX_STREAM_BYTES = 20 * 1024 * 1024

        fun newId(): String = UUID.randomUUID().toString().replace("-", "")

        fun sha256(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

        /** Starts a server alone: `[port] [username password]`; it runs until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.getOrNull(0)?.toInt() ?: 8080)
            if (args.size >= 3) server.createUser(args[1], args[2])
            println("Synovex stand-in server at ${server.url}")
        }
    }
}
