package com.synovex.mobile.features.thumbnails

import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.domain.computeCategory
import timber.log.Timber
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

// Fetches a server-generated preview for a remote file whose category is image or PDF,
// storing it in the thumbnail store and returning the cached File.
//
// Returns null for everything else — local files, other categories, and any failure
// while downloading or storing. A file is only requested once per instance, so a
// preview that could not be fetched is not requested again; a cancelled request is asked again.
@Singleton
class RemotePreviewFetcher @Inject constructor(
    private val apiClient: ApiClient,
    private val thumbnailStore: ThumbnailStore
) {
    /**
     * Resource ids already requested; only a cancelled fetch is removed, so a failed fetch stays
     * skipped.
     */
    private val tried = ConcurrentHashMap.newKeySet<String>()

    suspend fun fetch(file: FileEntity): File? {
        if (file.uri != null) return null // local file: no remote preview
        val category = computeCategory(file.mimeType, file.extension)
        if (category != FileCategory.IMAGE && category != FileCategory.PDF) return null

        // Checked before tried, so a preview stored earlier is still returned after its id was
        // recorded.
        thumbnailStore.cachedRemote(file.resourceId, file.updatedAt, file.size)?.let { return it }
        // add is atomic: when callers race on one id, only the first downloads and the rest get
        // null.
        if (!tried.add(file.resourceId)) return null // already requested before

        return try {
            val bytes = apiClient.downloadPreviewBytes(file.resourceId)
            thumbnailStore.putRemote(file.resourceId, file.updatedAt, file.size, bytes)
        } catch (e: CancellationException) {
            tried.remove(file.resourceId)
            throw e
        } catch (e: Exception) {
            Timber.d("remote preview %s: %s", file.resourceId, e.message)
            null
        }
    }

    internal fun triedCount(): Int = tried.size
}
