package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FileStatus
import com.synovex.mobile.data.local.escapeLike
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.domain.GenerateId
import com.synovex.mobile.domain.computeCategory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FileRepository @Inject constructor(
    private val fileDao: FileDao,
    private val folderDao: FolderDao,
    private val apiClient: ApiClient,
    private val generateId: GenerateId,
    private val appDatabase: AppDatabase,
    private val outboxRepository: OutboxRepository,
) {
    /** The file's row, trashed or not. */
    suspend fun getFile(resourceId: String): FileEntity? = fileDao.getByResourceId(resourceId)

    fun observeFile(resourceId: String): Flow<FileEntity?> = fileDao.observeByResourceId(resourceId)

    fun observeAllFiles(): Flow<List<FileEntity>> = fileDao.observeAll()

    fun observeFiles(folderId: String): Flow<List<FileEntity>> = fileDao.observeByFolder(folderId)

    /** Files of the folder, trashed ones included. */
    suspend fun getFilesInFolderAll(folderId: String): List<FileEntity> = fileDao.getByFolderAll(folderId)

    /** Records a move; the server hears of it once it knows the file. */
    suspend fun applyMove(resourceId: String, targetFolderId: String, newUri: String?) =
        appDatabase.withTransaction {
            fileDao.applyMove(resourceId, targetFolderId, newUri, System.currentTimeMillis())
            if (outboxRepository.hasCreateOperation(resourceId)) {
                outboxRepository.enqueueMove(resourceId, "file", targetFolderId)
            }
        }

    suspend fun markTrashed(resourceId: String, now: Long) = fileDao.markTrashed(resourceId, now)
    suspend fun clearTrashed(resourceId: String, now: Long) = fileDao.clearTrashed(resourceId, now)
    fun observeTrashed(): Flow<List<FileEntity>> = fileDao.observeTrashed()
    fun observeTrashedCount(): Flow<Int> = fileDao.observeTrashedCount()

    suspend fun getUnprocessed(): List<FileEntity> = fileDao.getUnprocessed()
    fun observeUnprocessedCount(): Flow<Int> = fileDao.observeUnprocessedCount()
    suspend fun markProcessed(resourceId: String) = fileDao.markProcessed(resourceId, System.currentTimeMillis())
    suspend fun markAllProcessed() = fileDao.markAllProcessed(System.currentTimeMillis())

    /**
     * Brings in the files the server holds in [folderId]: new ones as cloud-only rows, known ones
     * with the server's copy noted.
     */
    suspend fun refreshFolderFromServer(folderId: String) {
        val remote = apiClient.listFiles(folderId)
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            for (dto in remote) {
                val existing = fileDao.getByResourceId(dto.id)
                if (existing == null) {
                    fileDao.insert(
                        FileEntity(
                            resourceId = dto.id, name = dto.name, folderResourceId = folderId, extension = dto.extension,
                            size = dto.size, mimeType = dto.mimeType, ownerId = dto.ownerId,
                            category = computeCategory(dto.mimeType, dto.extension).dbValue, syncStatus = FileStatus.CLOUD,
                            hasContentServer = dto.hasContent, processed = true, addedAt = dto.updatedAt ?: now, updatedAt = now,
                        ),
                    )
                } else if (existing.trashedAt == null && existing.hasContentServer != dto.hasContent) {
                    fileDao.setHasContentServer(dto.id, dto.hasContent, now)
                }
                outboxRepository.markKnownToServer(dto.id, "file")
            }
        }
    }

    /**
     * Records a file the app wrote into [folderResourceId] (a built PDF, a scan, a note) and tells
     * the server; images and PDFs join the OCR queue.
     */
    suspend fun saveFile(input: SaveFileInput, folderResourceId: String): FileEntity {
        val now = System.currentTimeMillis()
        val category = computeCategory(input.mimeType, input.extension)
        val file = FileEntity(
            resourceId = generateId.newResourceId(), uri = input.uri, name = input.name, folderResourceId = folderResourceId,
            extension = input.extension, size = input.size, mimeType = input.mimeType, exists = if (input.isOriginalValid) 1 else 0,
            lastModified = input.dateCreated, ownerId = input.accountId, category = category.dbValue,
            ocrQueuedAt = if (category == FileCategory.IMAGE || category == FileCategory.PDF) now else null,
            addedAt = input.dateCreated, updatedAt = now,
        )
        appDatabase.withTransaction {
            fileDao.insert(file)
            outboxRepository.enqueueCreate(
                file.resourceId, "file",
                mapOf("name" to file.name, "folderId" to folderResourceId, "size" to file.size, "mimeType" to file.mimeType, "extension" to file.extension, "lastModified" to input.dateCreated),
            )
        }
        return file
    }

    /** Document types found among the facts, for the search filter chips. */
    fun observeDocTypes(): Flow<List<String>> = appDatabase.factsDao().observeDocTypes()

    /**
     * Live files matching a free-text [query] (whole words of the name, OCR text and facts through
     * `files_fts`, or a part of the name) and the given filters, newest first. A query with no
     * usable word matches nothing; a blank one matches every file.
     */
    fun search(
        query: String,
        category: String?,
        issuer: String,
        docType: String?,
        minAmount: Double?,
        maxAmount: Double?,
        fromDate: String?,
        toDate: String?,
    ): Flow<List<FileEntity>> {
        val where = mutableListOf("f.trashed_at IS NULL")
        val args = mutableListOf<Any>()
        if (query.isNotBlank()) {
            val text = mutableListOf<String>()
            buildFtsMatch(query)?.let {
                text += "f.id IN (SELECT rowid FROM files_fts WHERE files_fts MATCH ?)"
                args += it
            }
            for (word in ftsWords(query)) {
                text += "f.name LIKE ? ESCAPE '\\'"
                args += "%$word%"
            }
            where += if (text.isEmpty()) "0" else text.joinToString(" OR ", "(", ")")
        }
        category?.let {
            where += "f.category = ?"
            args += it
        }
        fun fact(condition: String, vararg values: Any) {
            where += "EXISTS (SELECT 1 FROM resource_facts rf WHERE rf.resource_id = f.resource_id AND $condition)"
            args.addAll(values)
        }
        if (issuer.isNotBlank()) fact("rf.fact_type = 'issuer' AND rf.value_text LIKE ? ESCAPE '\\'", "%${escapeLike(issuer.trim())}%")
        docType?.let { fact("rf.fact_type = 'doc_type' AND rf.value_text = ?", it) }
        minAmount?.let { fact("rf.fact_type = 'amount' AND rf.value_num >= ?", it) }
        maxAmount?.let { fact("rf.fact_type = 'amount' AND rf.value_num <= ?", it) }
        fromDate?.let { fact("rf.fact_type IN ('date', 'due_date') AND rf.value_date >= ?", it) }
        toDate?.let { fact("rf.fact_type IN ('date', 'due_date') AND rf.value_date <= ?", it) }
        val sql = "SELECT f.* FROM files f WHERE ${where.joinToString(" AND ")} ORDER BY COALESCE(f.last_modified, f.added_at) DESC"
        return fileDao.observeSearch(SimpleSQLiteQuery(sql, args.toTypedArray()))
    }

    /**
     * Asks for an offline copy of a cloud-only or missing file; false when the file is unknown,
     * trashed, on the phone or has no bytes on the server. A missing file's dead uri goes, so the
     * download brings it back into its folder. The caller starts the download.
     */
    suspend fun requestOffline(resourceId: String): Boolean {
        val file = fileDao.getByResourceId(resourceId) ?: return false
        if (file.trashedAt != null || (file.uri != null && file.exists != 0) || !file.hasContentServer) return false
        fileDao.update(file.copy(uri = null, wantedOffline = true, updatedAt = System.currentTimeMillis()))
        return true
    }
}

/**
 * Construit une expression FTS MATCH : au plus 5 termes d'au moins 2 caractères,
 * guillemets doublés, entourés de guillemets et joints par OR. Retourne `null`
 * si aucun terme n'est retenu.
 */
internal fun buildFtsMatch(query: String): String? {
    // Quotes are doubled before the length check, so a lone quote passes as a two-character term.
    val words = query.split(Regex("\\s+"))
        .map { it.replace("\"", "\"\"") }
        .filter { it.length >= 2 }
        .take(5)
    if (words.isEmpty()) return null
    return words.joinToString(" OR ") { "\"$it\"" }
}

/**
 * Découpe une requête en mots distincts d'au moins 3 caractères, 5 au plus,
 * échappés pour LIKE.
 */
internal fun ftsWords(query: String): List<String> {
    val words = LinkedHashSet<String>()
    for (raw in query.split(Regex("\\s+"))) {
        // Length is checked before LIKE escaping, and repeated words count once toward the five.
        if (raw.length >= 3) words.add(raw)
        if (words.size >= 5) break
    }
    return words.map { escapeLike(it) }
}
