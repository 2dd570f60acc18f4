package com.synovex.mobile.ui.document

import android.content.Context
import androidx.lifecycle.ViewModel
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.RemoteContentRepository
import com.synovex.mobile.features.sync.DownloadWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Both flows return their outcome to the caller; this class keeps no state between calls.
 */
@HiltViewModel
class RemoteContentViewModel @Inject constructor(
    private val repository: RemoteContentRepository,
    private val fileRepository: FileRepository,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    /** Downloads the file's bytes from the server, wrapping any failure in the result. */
    suspend fun load(fileId: String): Result<ByteArray> =
        runCatching { repository.fetch(fileId) }

    /** Marks the document for offline use and, if accepted, schedules the background download. */
    suspend fun requestOffline(resourceId: String): Boolean {
        val scheduled = fileRepository.requestOffline(resourceId)
        // The download is enqueued only when the repository accepted the request, so a refused
        // request schedules no work.
        if (scheduled) DownloadWorker.enqueue(appContext)
        return scheduled
    }

    companion object {
        /**
         * Non-ApiException failures, such as network errors, are neither no-content nor too-large.
         */
        fun isNoContent(e: Throwable) = e is ApiException && e.code == "NOT_FOUND"
        fun isTooLarge(e: Throwable) = e is ApiException && e.code == "FILE_TOO_LARGE"
    }
}
