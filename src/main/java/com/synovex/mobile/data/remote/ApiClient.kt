/*
 * Wraps each ApiService call so callers get a plain result or an ApiException. Every call goes
 * through send, which turns an IOException into NETWORK_ERROR and a non-2xx reply into the error
 * built by httpError. data and envelope then unwrap the JSON envelope, while bytes and
 * exportToFile read raw bodies on the IO dispatcher. A 401 on any path except auth/login also
 * emits on unauthorized, so a collector can end the session. The public methods are one-liners
 * that pick the helper matching the shape of the reply.
 */
package com.synovex.mobile.data.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synovex.mobile.data.remote.dto.AddGroupMemberDto
import com.synovex.mobile.data.remote.dto.ApiEnvelope
import com.synovex.mobile.data.remote.dto.ApiMetaDto
import com.synovex.mobile.data.remote.dto.CreateGroupDto
import com.synovex.mobile.data.remote.dto.DeviceDto
import com.synovex.mobile.data.remote.dto.DeviceRegistrationDto
import com.synovex.mobile.data.remote.dto.DuplicateGroupDto
import com.synovex.mobile.data.remote.dto.ExportRequestDto
import com.synovex.mobile.data.remote.dto.FactDto
import com.synovex.mobile.data.remote.dto.FileDto
import com.synovex.mobile.data.remote.dto.FileOcrDto
import com.synovex.mobile.data.remote.dto.FolderDto
import com.synovex.mobile.data.remote.dto.GroupDto
import com.synovex.mobile.data.remote.dto.GroupMemberDto
import com.synovex.mobile.data.remote.dto.LoginRequestDto
import com.synovex.mobile.data.remote.dto.LoginResponseDto
import com.synovex.mobile.data.remote.dto.OcrJobDto
import com.synovex.mobile.data.remote.dto.OcrSubmitDto
import com.synovex.mobile.data.remote.dto.PlacementDto
import com.synovex.mobile.data.remote.dto.RelationDto
import com.synovex.mobile.data.remote.dto.RelationVerdictDto
import com.synovex.mobile.data.remote.dto.ResolvedUserDto
import com.synovex.mobile.data.remote.dto.ResourcePermissionDto
import com.synovex.mobile.data.remote.dto.ShareGrantDto
import com.synovex.mobile.data.remote.dto.ShareLinkDto
import com.synovex.mobile.data.remote.dto.SyncOpsRequest
import com.synovex.mobile.data.remote.dto.SyncOpsResult
import com.synovex.mobile.data.remote.dto.TrashDto
import com.synovex.mobile.data.remote.dto.UsageDto
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The server's API as the app uses it: answers are unwrapped from their envelope, and every
 * failure becomes an [ApiException] whose code is the server's, or NETWORK_ERROR when no answer
 * came at all.
 */
@Singleton
class ApiClient @Inject constructor(
    private val api: ApiService,
    moshi: Moshi,
) {
    /**
     * The one extra buffer slot lets tryEmit in httpError succeed without suspending. With no
     * collector the signal is lost, and a second 401 that arrives while one signal is still
     * buffered is dropped.
     */
    private val _unauthorized = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the server refuses the session's token (a 401 on any call but login). */
    val unauthorized: SharedFlow<Unit> = _unauthorized.asSharedFlow()

    /**
     * Parses an error body as an untyped envelope. Only its error field is read, so the payload
     * type does not matter.
     */
    private val envelopeAdapter = moshi.adapter<ApiEnvelope<Any>>(Types.newParameterizedType(ApiEnvelope::class.java, Any::class.java))

    /**
     * Goes through data like the other calls. A 401 here does not emit on unauthorized, because
     * httpError skips the auth/login path.
     */
    suspend fun login(username: String, password: String, deviceId: String?): LoginResponseDto =
        data { login(LoginRequestDto(username, password, deviceId)) }

    suspend fun registerDevice(body: DeviceRegistrationDto): DeviceRegistrationDto = data { registerDevice(body) }
    suspend fun listDevices(): List<DeviceDto> = data { listDevices() }
    /**
     * send is used for calls whose reply body is not needed. Only the status is checked.
     */
    suspend fun revokeDevice(deviceId: String) { send { revokeDevice(deviceId) } }
    suspend fun getUsage(): UsageDto = data { getUsage() }

    /**
     * The two further parameters of ApiService.listFiles are always passed as null here.
     */
    suspend fun listFiles(folderId: String): List<FileDto> = data { listFiles(folderId, null, null) }
    suspend fun listFolders(): List<FolderDto> = data { listFolders() }
    /**
     * Calls envelope rather than data to keep the paging meta. A missing data field gives an empty
     * list instead of EMPTY_RESPONSE.
     */
    suspend fun listTrashPaged(page: Int, perPage: Int): Pair<List<TrashDto>, ApiMetaDto?> {
        val envelope = envelope { listTrash(page, perPage) }
        return envelope.data.orEmpty() to envelope.meta
    }

    /** Sends the bytes of [part] as the content of [resourceId]. */
    suspend fun uploadFile(part: MultipartBody.Part, resourceId: String): FileDto =
        data { uploadFile(part, resourceId.toRequestBody(TEXT)) }

    /**
     * Both read the whole body into memory through bytes, whereas exportToFile streams it to disk.
     */
    suspend fun downloadContentBytes(fileId: String): ByteArray = bytes { downloadContent(fileId) }
    suspend fun downloadPreviewBytes(fileId: String): ByteArray = bytes { downloadPreview(fileId) }

    /** Writes the encrypted export ZIP to [target]; a partial file is removed on failure. */
    suspend fun exportToFile(password: String, target: File) {
        // A successful reply with no body fails as EMPTY_RESPONSE. The status is given as 200
        // because send has already accepted the reply.
        val body = send { exportZip(ExportRequestDto(password)) }.body() ?: throw empty(200)
        withContext(Dispatchers.IO) {
            // The result of mkdirs is ignored. If the directory cannot be made, outputStream
            // throws FileNotFoundException, which is an IOException, and the catch below handles
            // it.
            target.parentFile?.mkdirs()
            try {
                body.use { b -> target.outputStream().use { b.byteStream().copyTo(it) } }
            } catch (e: IOException) {
                // Removes the partial file so a failed copy leaves no truncated ZIP. The error is
                // rethrown as NETWORK_ERROR even when the cause was a local write.
                target.delete()
                throw networkError(e)
            }
        }
    }

    suspend fun listDuplicates(): List<DuplicateGroupDto> = data { listDuplicates() }

    suspend fun listShares(fileId: String): List<ShareGrantDto> = data { listShares(fileId) }
    suspend fun listLinks(fileId: String): List<ShareLinkDto> = data { listLinks(fileId) }
    suspend fun listPlacements(fileId: String): List<PlacementDto> = data { listPlacements(fileId) }
    suspend fun resolveUser(username: String): ResolvedUserDto = data { resolveUser(username) }
    suspend fun getShareLink(token: String): ShareLinkDto = data { getShareLink(token) }

    suspend fun listGroups(): List<GroupDto> = data { listGroups() }
    suspend fun createGroup(name: String): GroupDto = data { createGroup(CreateGroupDto(name)) }
    suspend fun deleteGroup(groupId: String) { send { deleteGroup(groupId) } }
    suspend fun listGroupMembers(groupId: String): List<GroupMemberDto> = data { listGroupMembers(groupId) }
    suspend fun addGroupMember(groupId: String, userId: String) { send { addGroupMember(groupId, AddGroupMemberDto(userId)) } }
    suspend fun removeGroupMember(groupId: String, userId: String) { send { removeGroupMember(groupId, userId) } }

    suspend fun submitOcr(fileId: String): OcrJobDto = data { submitOcr(OcrSubmitDto(fileId)) }
    suspend fun getOcrJob(jobId: String): OcrJobDto = data { getOcrJob(jobId) }
    suspend fun getFileOcr(fileId: String): FileOcrDto = data { getFileOcr(fileId) }
    suspend fun listFacts(fileId: String): List<FactDto> = data { listFacts(fileId) }
    suspend fun listRelations(fileId: String): List<RelationDto> = data { listRelations(fileId) }
    suspend fun verdictRelation(fileId: String, otherId: String, linkType: String, confirmed: Boolean): List<RelationDto> =
        data { verdictRelation(fileId, RelationVerdictDto(otherId, linkType, confirmed)) }

    suspend fun syncOps(request: SyncOpsRequest): SyncOpsResult = data { syncOps(request) }
    suspend fun syncPermissions(after: Long?): List<ResourcePermissionDto> = data { syncPermissions(after) }

    /**
     * If the envelope has no data field, the call fails as EMPTY_RESPONSE with status 200, since
     * send has already accepted the status.
     */
    private suspend fun <T> data(call: suspend ApiService.() -> Response<ApiEnvelope<T>>): T =
        envelope(call).data ?: throw empty(200)

    /**
     * Retrofit gives a null body for a 204 or a 205, and such a reply fails here as EMPTY_RESPONSE
     * carrying its real status code.
     */
    private suspend fun <T> envelope(call: suspend ApiService.() -> Response<ApiEnvelope<T>>): ApiEnvelope<T> {
        val response = send(call)
        return response.body() ?: throw empty(response.code())
    }

    /**
     * The body is read on the IO dispatcher and closed by use. An IOException during the read
     * becomes NETWORK_ERROR, the same as a failure to connect.
     */
    private suspend fun bytes(call: suspend ApiService.() -> Response<ResponseBody>): ByteArray {
        val body = send(call).body() ?: throw empty(200)
        return withContext(Dispatchers.IO) {
            try {
                body.use { it.bytes() }
            } catch (e: IOException) {
                throw networkError(e)
            }
        }
    }

    /**
     * Every call passes through here. Any IOException from the transport becomes NETWORK_ERROR
     * with status 0, including the one ServerUrlInterceptor throws when no server is set. Only
     * IOException is caught, so other exceptions reach the caller unchanged.
     */
    private suspend fun <T> send(call: suspend ApiService.() -> Response<T>): Response<T> {
        val response = try {
            api.call()
        } catch (e: IOException) {
            throw networkError(e)
        }
        if (!response.isSuccessful) throw httpError(response)
        return response
    }

    private fun httpError(response: Response<*>): ApiException {
        val status = response.code()
        // Tests the path of the request actually sent, after ServerUrlInterceptor has rewritten
        // it, so the suffix still matches when the server address has its own path prefix.
        if (status == 401 && !response.raw().request.url.encodedPath.endsWith("/auth/login")) _unauthorized.tryEmit(Unit)
        // Any failure while reading or parsing the error body gives null. The code then falls back
        // to one derived from the status alone.
        val error = runCatching { response.errorBody()?.string()?.let { envelopeAdapter.fromJson(it)?.error } }.getOrNull()
        // The server's own error code takes precedence. Otherwise, for example, 502 becomes
        // SERVER_ERROR and 409 becomes HTTP_409.
        val code = error?.code ?: when (status) {
            401 -> "UNAUTHORIZED"
            403 -> "FORBIDDEN"
            404 -> "NOT_FOUND"
            413 -> "FILE_TOO_LARGE"
            else -> if (status >= 500) "SERVER_ERROR" else "HTTP_$status"
        }
        // A missing or blank server message falls back to the status text, for example "HTTP 404".
        return ApiException(code, error?.message?.ifBlank { null } ?: "HTTP $status", status)
    }

    /**
     * Status 0 marks that no HTTP answer arrived.
     */
    private fun networkError(e: IOException) = ApiException("NETWORK_ERROR", e.message ?: "network error", 0)

    private fun empty(status: Int) = ApiException("EMPTY_RESPONSE", "empty response", status)

    private companion object {
        // The media type of the resourceId part sent alongside the file in uploadFile.
        val TEXT = "text/plain".toMediaType()
    }
}
