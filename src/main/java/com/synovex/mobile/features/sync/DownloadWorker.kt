package com.synovex.mobile.features.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.DownloadOutcome
import com.synovex.mobile.data.repository.RemoteContentRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Downloads one "available offline" file's bytes from the server so they survive offline. It runs
 * one file per invocation and re-enqueues itself while other candidates remain.
 */
class DownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteContentRepository: RemoteContentRepository,
    private val fileDao: FileDao,
    private val tokenProvider: TokenProvider
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // No session → nothing to do.
        if (tokenProvider.current == null) return Result.success()

        // Recompute the candidate each run; no candidate means the backlog is drained.
        val candidate = fileDao.getOfflineWantedCandidates().firstOrNull() ?: return Result.success()

        Timber.d("download: candidate %s (%s)", candidate.name, candidate.resourceId)
        val outcome = try {
            remoteContentRepository.download(candidate)
        } catch (e: ApiException) {
            when {
                e.code == "NETWORK_ERROR" || e.httpCode >= 500 -> DownloadOutcome.Retryable
                e.httpCode == 401 -> DownloadOutcome.Unauthorized
                else -> DownloadOutcome.Failed
            }
        } catch (e: Exception) {
            // Unlike the upload worker, unknown errors here are retried with exponential backoff
            // starting at 30 s.
            Timber.w(e, "download: unexpected failure for %s", candidate.resourceId)
            // Unknown error: retry with backoff.
            DownloadOutcome.Retryable
        }

        // NoContent, NoLocalFolder and Failed are final for this run: no retry, and draining
        // continues with the other candidates.
        when (outcome) {
            is DownloadOutcome.Done -> Timber.d("download: done %s", candidate.resourceId)
            is DownloadOutcome.NoContent,
            is DownloadOutcome.NoLocalFolder,
            is DownloadOutcome.Failed -> Timber.w("download: settled %s (%s)", candidate.resourceId, outcome)
            is DownloadOutcome.Retryable -> return Result.retry()
            is DownloadOutcome.Unauthorized -> return Result.success()
        }

        // Continue draining: if other candidates remain, enqueue another run.
        val remaining = fileDao.getOfflineWantedCandidates()
        // The candidate just handled is ignored, so a settled file that is still listed cannot
        // re-enqueue the chain by itself.
        if (remaining.any { it.resourceId != candidate.resourceId }) {
            enqueue(applicationContext, ExistingWorkPolicy.APPEND_OR_REPLACE)
        }
        return Result.success()
    }

    companion object {
        /**
         * This differs from the upload worker's NAME, so the download and upload chains each hold
         * their own KEEP slot.
         */
        const val NAME = "offline_download"

        /** Enqueue (or no-op) the one-at-a-time download worker once the network is available. */
        fun enqueue(context: Context, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(NAME, policy, request)
        }
    }
}
