package com.synovex.mobile.data.repository

import android.content.Context
import android.provider.DocumentsContract
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.preferences.DefaultRootStore
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.remote.safFilePart
import com.synovex.mobile.features.saf.SafUris
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import timber.log.Timber

/**
 * File byte transfer between the server (reached only through [ApiClient]) and the user's SAF
 * folders: [fetch] is the pure read (no local persistence); [upload] sends a file's local bytes;
 * [download] writes the server bytes into a local folder and attaches the result to the row.
 */
@Singleton
class RemoteContentRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val fileDao: FileDao,
    private val folderDao: FolderDao,
    private val defaultRootStore: DefaultRootStore,
    private val outboxRepository: OutboxRepository,
    @ApplicationContext private val context: Context,
) {

    /**
     * Read bytes only — never persists anything. A straight delegation to [ApiClient.downloadContentBytes]
     * so [ApiException] propagates unchanged to the caller.
     */
    suspend fun fetch(fileId: String): ByteArray = apiClient.downloadContentBytes(fileId)

    /**
     * Reads the file's SAF bytes and uploads them. On success the row is marked as bytes-uploaded
     * and a `report_bytes` op is enqueued. A NETWORK_ERROR or an HTTP 5xx is
     * [BytesUploadOutcome.Retryable]; a 401 is [BytesUploadOutcome.Unauthorized]; a file without a
     * local URI, any other [ApiException] or any other failure records an upload failure on the row
     * and returns [BytesUploadOutcome.Failed].
     */
    suspend fun upload(file: FileEntity): BytesUploadOutcome {
        val uri = file.uri
        if (uri == null) {
            // A missing local URI is treated as a permanent failure, not a retry, because no SAF
            // read is possible.
            fileDao.markBytesUploadFailure(file.resourceId, System.currentTimeMillis())
            return BytesUploadOutcome.Failed
        }
        return try {
            val part = context.contentResolver.safFilePart(
                uri,
                file.name,
                file.size,
                file.mimeType?.toMediaTypeOrNull(),
            )
            apiClient.uploadFile(part, file.resourceId)
            // The row is marked uploaded before the report op is enqueued. If the mark throws, the
            // catch below records a failure and no report is queued.
            fileDao.markBytesUploaded(file.resourceId, System.currentTimeMillis())
            outboxRepository.enqueueReportBytes(file.resourceId, "file", true)
            BytesUploadOutcome.Done
        } catch (apiEx: ApiException) {
            // Order matters: NETWORK_ERROR and 5xx are checked before 401, and only the final
            // branch marks the row as failed. Retryable and Unauthorized leave the row untouched.
            when {
                // Connectivity loss or backend trouble is transient — let the caller reschedule.
                // An HTTP 401 is Unauthorized (session gone) rather than Failed.
                apiEx.code == "NETWORK_ERROR" || apiEx.httpCode >= 500 -> BytesUploadOutcome.Retryable
                apiEx.httpCode == 401 -> BytesUploadOutcome.Unauthorized
                else -> {
                    fileDao.markBytesUploadFailure(file.resourceId, System.currentTimeMillis())
                    BytesUploadOutcome.Failed
                }
            }
        } catch (e: Exception) {
            // Non-API failure (e.g. reading the file through SAF) — recorded on the row.
            fileDao.markBytesUploadFailure(file.resourceId, System.currentTimeMillis())
            BytesUploadOutcome.Failed
        }
    }

    /**
     * Fetches the file's bytes, writes them into the target folder and attaches the written
     * document to the row, then enqueues a `report_bytes` op. [write], when provided, persists the
     * bytes under the target folder URI, display name and mime type; if it returns null the plain
     * folder write is used instead. Without a write target the file stops being wanted offline and
     * [DownloadOutcome.NoLocalFolder] is returned.
     */
    suspend fun download(
        file: FileEntity,
        write: (suspend (folderUri: String, name: String, mime: String, bytes: ByteArray) -> String?)? = null,
    ): DownloadOutcome {
        // One timestamp is shared by every row update in this call, so all changes from one
        // download carry the same time.
        val now = System.currentTimeMillis()
        val target = resolveDownloadTarget(file)
            ?: return DownloadOutcome.NoLocalFolder.also {
                fileDao.setWantedOffline(file.resourceId, false, now)
            }

        val bytes = try {
            apiClient.downloadContentBytes(file.resourceId)
        } catch (apiEx: ApiException) {
            // Code checks run first, so NOT_FOUND wins even if its httpCode is 500 or higher. A
            // 401 keeps want_offline as it was.
            when {
                // The server has no bytes for this file: stop wanting it offline and record that
                // the server holds no content.
                apiEx.code == "NOT_FOUND" -> {
                    fileDao.setWantedOffline(file.resourceId, false, now)
                    fileDao.setHasContentServer(file.resourceId, false, now)
                    return DownloadOutcome.NoContent
                }
                apiEx.code == "NETWORK_ERROR" || apiEx.httpCode >= 500 ->
                    // Connectivity loss or backend trouble is transient, not a permanent failure —
                    // let the caller reschedule instead of flipping want_offline to false.
                    return DownloadOutcome.Retryable
                apiEx.httpCode == 401 -> return DownloadOutcome.Unauthorized
                else -> {
                    fileDao.setWantedOffline(file.resourceId, false, now)
                    return DownloadOutcome.Failed
                }
            }
        } catch (other: Exception) {
            // Any non-API failure of the fetch is treated as transient.
            Timber.w(other, "download: unexpected fetch failure for %s", file.resourceId)
            return DownloadOutcome.Retryable
        }

        // Blank or missing mime types fall back to a generic binary type, so createDocument always
        // gets a type.
        val mime = file.mimeType?.takeIf { it.isNotBlank() } ?: "application/octet-stream"
        // A throwing writer is a failed write; a writer returning null falls back to the folder write.
        val localUri = try {
            write?.invoke(target.uri, file.name, mime, bytes)
                ?: writeDownloadedBytes(target.uri, file.name, mime, bytes)
        } catch (e: Exception) {
            Timber.w(e, "download: write failed for %s", file.resourceId)
            null
        }
        // A failed write is retryable and want_offline stays set. The fetched bytes are dropped,
        // so the next attempt fetches again.
        if (localUri == null) return DownloadOutcome.Retryable

        // The folder id stored is the target's, which may be the default root rather than the
        // file's own folder. The size is the byte count actually fetched, not file.size.
        fileDao.attachDownloaded(
            file.resourceId,
            localUri,
            target.folderId,
            bytes.size.toLong(),
            now,
        )
        outboxRepository.enqueueReportBytes(file.resourceId, "file", true)
        return DownloadOutcome.Done
    }

    /** The file's own parent folder when it has a URI, else the default root folder. */
    private suspend fun resolveDownloadTarget(file: FileEntity): DownloadTarget? {
        val parentUri = folderDao.getByResourceId(file.folderResourceId)?.uri
        if (parentUri != null) return DownloadTarget(parentUri, file.folderResourceId)
        // With no default root, or a default root folder without a URI, the result is null and the
        // caller returns NoLocalFolder.
        val defaultFolderId = defaultRootStore.get() ?: return null
        val defaultUri = folderDao.getByResourceId(defaultFolderId)?.uri
        return if (defaultUri != null) DownloadTarget(defaultUri, defaultFolderId) else null
    }

    private suspend fun writeDownloadedBytes(
        folderUri: String,
        name: String,
        mime: String,
        bytes: ByteArray,
    ): String? = withContext(Dispatchers.IO) {
        // Every failure inside becomes null, which download turns into Retryable.
        runCatching {
            val resolver = context.contentResolver
            val parentDocUri = SafUris.toDocumentUri(folderUri)
                ?: error("bad folder uri")
            val newDoc = DocumentsContract.createDocument(resolver, parentDocUri, mime, name)
                ?: error("cannot create document")
            resolver.openOutputStream(newDoc)?.use { it.write(bytes) } ?: error("cannot open output stream")
            // A failed persistable grant is ignored; the new document URI is still returned.
            runCatching {
                resolver.takePersistableUriPermission(
                    newDoc,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }
            newDoc.toString()
        }.getOrNull()
    }

    /**
     * Pairs the SAF folder URI to write into with the folder id stored on the row.
     */
    private data class DownloadTarget(val uri: String, val folderId: String)
}
