/*
 * Declares the backend's HTTP endpoints as suspend functions, and Retrofit generates the calls
 * from the annotations. Most JSON results come as an ApiEnvelope inside a Retrofit Response, so a
 * caller checks the HTTP status first and then reads the envelope. The three @Streaming endpoints
 * (content, preview and export) return a raw ResponseBody instead. Nullable @Query arguments are
 * left out of the URL when null, so paging and sync cursors are optional. Relative paths resolve
 * against whatever base URL the Retrofit instance is built with.
 */
package com.synovex.mobile.data.remote

import com.synovex.mobile.data.remote.dto.AddGroupMemberDto
import com.synovex.mobile.data.remote.dto.ApiEnvelope
import com.synovex.mobile.data.remote.dto.ChangePasswordDto
import com.synovex.mobile.data.remote.dto.CorrectFactsDto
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
import com.synovex.mobile.data.remote.dto.IdResultDto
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
import com.synovex.mobile.data.remote.dto.VersionDto

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit interface for the Synovex backend.
 */
interface ApiService {

    // Auth.
    @POST("auth/login")
    suspend fun login(@Body body: LoginRequestDto): Response<ApiEnvelope<LoginResponseDto>>

    // Devices.
    @GET("devices")
    suspend fun listDevices(): Response<ApiEnvelope<List<DeviceDto>>>

    /**
     * AuthInterceptor treats paths ending in /devices as public unless the method is GET, so this
     * POST is sent without an Authorization header; the response uses the same DTO type as the
     * request body.
     */
    @POST("devices")
    suspend fun registerDevice(
        @Body body: DeviceRegistrationDto,
    ): Response<ApiEnvelope<DeviceRegistrationDto>>

    /**
     * The device id is inserted as a single path segment, which Retrofit percent-encodes, so a
     * slash in the id cannot reach another route.
     */
    @DELETE("devices/{id}")
    suspend fun revokeDevice(
        @Path("id") deviceId: String,
    ): Response<ApiEnvelope<IdResultDto>>

    // Users & password.
    @GET("users/me/usage")
    suspend fun getUsage(): Response<ApiEnvelope<UsageDto>>

    /**
     * PATCH on the caller's own user, and the envelope carries only an IdResultDto rather than the
     * updated user.
     */
    @PATCH("users/me/password")
    suspend fun changePassword(
        @Body body: ChangePasswordDto,
    ): Response<ApiEnvelope<IdResultDto>>

    // Browse & search.
    @GET("files")
    suspend fun listFiles(
        @Query("folderId") folderId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Response<ApiEnvelope<List<FileDto>>>

    /**
     * Same paging contract as listFiles: passing null for page or pageSize drops that query
     * parameter entirely.
     */
    @GET("files/search")
    suspend fun searchFiles(
        @Query("q") query: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Response<ApiEnvelope<List<FileDto>>>

    /**
     * Returns every folder in one envelope, and there are no paging parameters.
     */
    @GET("files/folders")
    suspend fun listFolders(): Response<ApiEnvelope<List<FolderDto>>>

    /**
     * Fetches one file's metadata by id; the same FileDto type is returned by uploadFile and
     * restoreVersion.
     */
    @GET("files/{id}")
    suspend fun getFile(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<FileDto>>

    // Download / preview / versions.
    @GET("files/{id}/content")
    @Streaming
    suspend fun downloadContent(
        @Path("id") fileId: String,
    ): Response<ResponseBody>

    @GET("files/{id}/preview")
    @Streaming
    suspend fun downloadPreview(
        @Path("id") fileId: String,
    ): Response<ResponseBody>

    /**
     * Lists the stored versions of one file, with no paging.
     */
    @GET("files/{id}/versions")
    suspend fun listVersions(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<VersionDto>>>

    /**
     * Two path segments: the file id and the integer version number, which is rendered as its
     * decimal text. The response is the file's FileDto after the restore.
     */
    @POST("files/{id}/versions/{n}/restore")
    suspend fun restoreVersion(
        @Path("id") fileId: String,
        @Path("n") versionNo: Int,
    ): Response<ApiEnvelope<FileDto>>

    // Delete & trash.
    @DELETE("files/{id}")
    suspend fun deleteFile(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<IdResultDto>>

    /**
     * POST on the same file id used by deleteFile, returning only an IdResultDto.
     */
    @POST("files/{id}/restore")
    suspend fun restoreFile(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<IdResultDto>>

    /**
     * Both paging arguments are nullable, and null means the parameter is omitted from the query.
     */
    @GET("trash")
    suspend fun listTrash(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Response<ApiEnvelope<List<TrashDto>>>

    // Upload and duplicates.
    @Multipart
    @POST("files/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("resourceId") resourceId: RequestBody? = null,
        @Part("folderId") folderId: RequestBody? = null,
    ): Response<ApiEnvelope<FileDto>>

    /**
     * Takes no arguments and returns every duplicate group in a single list.
     */
    @GET("duplicates")
    suspend fun listDuplicates(): Response<ApiEnvelope<List<DuplicateGroupDto>>>

    // Quick share links.
    @GET("files/{id}/links")
    suspend fun listLinks(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<ShareLinkDto>>>

    // Resolve a username to a user id.
    @GET("users/resolve")
    suspend fun resolveUser(
        @Query("username") username: String,
    ): Response<ApiEnvelope<ResolvedUserDto>>

    // Shares and placements of a file.
    @GET("files/{id}/shares")
    suspend fun listShares(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<ShareGrantDto>>>

    /**
     * Lists the placements recorded for one file, using the same per-file path pattern as
     * listShares.
     */
    @GET("files/{id}/placements")
    suspend fun listPlacements(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<PlacementDto>>>

    // Group sharing.
    @GET("groups")
    suspend fun listGroups(): Response<ApiEnvelope<List<GroupDto>>>

    /**
     * The response is the created GroupDto, not just an id.
     */
    @POST("groups")
    suspend fun createGroup(
        @Body body: CreateGroupDto,
    ): Response<ApiEnvelope<GroupDto>>

    /**
     * Deletes a group by id, and the envelope carries only an IdResultDto.
     */
    @DELETE("groups/{id}")
    suspend fun deleteGroup(
        @Path("id") groupId: String,
    ): Response<ApiEnvelope<IdResultDto>>

    /**
     * Lists the members of one group, with no paging.
     */
    @GET("groups/{id}/members")
    suspend fun listGroupMembers(
        @Path("id") groupId: String,
    ): Response<ApiEnvelope<List<GroupMemberDto>>>

    /**
     * The group id goes in the path and the member to add goes in the JSON body.
     */
    @POST("groups/{id}/members")
    suspend fun addGroupMember(
        @Path("id") groupId: String,
        @Body body: AddGroupMemberDto,
    ): Response<ApiEnvelope<IdResultDto>>

    /**
     * Both the group id and the user id are separate path segments, so removing a member needs no
     * request body.
     */
    @DELETE("groups/{id}/members/{userId}")
    suspend fun removeGroupMember(
        @Path("id") groupId: String,
        @Path("userId") userId: String,
    ): Response<ApiEnvelope<IdResultDto>>

    // Server-side ZIP export, returned as a stream.
    @POST("export")
    @Streaming
    suspend fun exportZip(
        @Body body: ExportRequestDto,
    ): Response<ResponseBody>

    // OCR.
    @POST("ocr/jobs")
    suspend fun submitOcr(
        @Body body: OcrSubmitDto,
    ): Response<ApiEnvelope<OcrJobDto>>

    /**
     * Returns the same OcrJobDto type as submitOcr, so a job's state can be read again by its id.
     */
    @GET("ocr/jobs/{id}")
    suspend fun getOcrJob(
        @Path("id") jobId: String,
    ): Response<ApiEnvelope<OcrJobDto>>

    /**
     * Reads the OCR result attached to a file, as opposed to the job status from getOcrJob.
     */
    @GET("files/{id}/ocr")
    suspend fun getFileOcr(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<FileOcrDto>>

    /**
     * Lists the facts recorded for one file.
     */
    @GET("files/{id}/facts")
    suspend fun listFacts(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<FactDto>>>

    /**
     * The PATCH response is the file's full fact list after the correction, not just the changed
     * entries.
     */
    @PATCH("files/{id}/facts")
    suspend fun correctFacts(
        @Path("id") fileId: String,
        @Body body: CorrectFactsDto,
    ): Response<ApiEnvelope<List<FactDto>>>

    // Related-file relations.
    @GET("files/{id}/relations")
    suspend fun listRelations(
        @Path("id") fileId: String,
    ): Response<ApiEnvelope<List<RelationDto>>>

    /**
     * The verdict is posted for one file, and the reply is that file's relation list afterwards.
     */
    @POST("files/{id}/relations/verdict")
    suspend fun verdictRelation(
        @Path("id") fileId: String,
        @Body body: RelationVerdictDto,
    ): Response<ApiEnvelope<List<RelationDto>>>

    /**
     * AuthInterceptor treats any path containing /shares/links/ as public, so this lookup goes out
     * without a Bearer token even when one is stored.
     */
    @GET("shares/links/{token}")
    suspend fun getShareLink(
        @Path("token") token: String,
    ): Response<ApiEnvelope<ShareLinkDto>>

    // Synchronization: operations and permissions.
    @POST("sync/ops")
    suspend fun syncOps(
        @Body body: SyncOpsRequest,
    ): Response<ApiEnvelope<SyncOpsResult>>

    /**
     * `after` defaults to null, in which case Retrofit leaves it out of the query string entirely.
     */
    @GET("sync/permissions")
    suspend fun syncPermissions(
        @Query("after") after: Long? = null,
    ): Response<ApiEnvelope<List<ResourcePermissionDto>>>
}
