/*
 * Uploads the bytes of one local file per run, taking the first row of
 * `fileDao.getBytesUploadCandidates()`. Each run sorts the upload into one of four outcomes,
 * mapping any thrown exception to one of them. Retryable hands the run back to WorkManager's
 * backoff, and Unauthorized ends the chain. After Done or Failed, the worker enqueues a follow-up
 * run under the same unique name if another resource is still pending.
 */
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
import com.synovex.mobile.data.repository.BytesUploadOutcome
import com.synovex.mobile.data.repository.RemoteContentRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Uploads local file bytes to the server, one file per run. Like [DownloadWorker] it drains a
 * backlog and re-enqueues itself while other candidates remain.
 */
class BytesUploadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteContentRepository: RemoteContentRepository,
    private val fileDao: FileDao,
    private val tokenProvider: TokenProvider
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // With no session the run ends as success, not retry, so nothing runs again until
        // something calls `enqueue` afresh.
        if (tokenProvider.current == null) return Result.success()

        val candidate = fileDao.getBytesUploadCandidates().firstOrNull() ?: return Result.success()
        Timber.d("bytes-upload: candidate %s (%s)", candidate.name, candidate.resourceId)

        val outcome = try {
            remoteContentRepository.upload(candidate)
        } catch (e: ApiException) {
            when {
                // The 5xx test comes before the 401 test. For example, a 503 becomes Retryable and
                // a 401 becomes Unauthorized, and any other HTTP code settles as Failed.
                e.code == "NETWORK_ERROR" || e.httpCode >= 500 -> BytesUploadOutcome.Retryable
                e.httpCode == 401 -> BytesUploadOutcome.Unauthorized
                else -> BytesUploadOutcome.Failed
            }
        } catch (e: Exception) {
            // A non-API exception settles as Failed, so the run goes on to the backlog check
            // instead of backing off.
            Timber.w(e, "bytes-upload: unexpected failure for %s", candidate.resourceId)
            BytesUploadOutcome.Failed
        }

        // Only Done and Failed fall through to the backlog check; the two early returns never
        // enqueue a follow-up.
        when (outcome) {
            is BytesUploadOutcome.Done -> Timber.d("bytes-upload: done %s", candidate.resourceId)
            is BytesUploadOutcome.Failed -> Timber.w("bytes-upload: failed %s", candidate.resourceId)
            is BytesUploadOutcome.Retryable -> return Result.retry()
            is BytesUploadOutcome.Unauthorized -> return Result.success()
        }

        // Drain the backlog: if other resources are still pending, enqueue another run.
        if (fileDao.getBytesUploadCandidates().any { it.resourceId != candidate.resourceId }) {
            // KEEP would ignore this request while the current run still holds the unique name;
            // APPEND_OR_REPLACE queues it behind this run instead.
            enqueue(applicationContext, ExistingWorkPolicy.APPEND_OR_REPLACE)
        }
        return Result.success()
    }

    companion object {
        /**
         * This is the single unique-work key, so at most one chain of upload runs exists at a
         * time.
         */
        const val NAME = "bytes_upload"

        /**
         * With the default KEEP, a call made while a run is already pending or running does
         * nothing.
         */
        fun enqueue(context: Context, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            // Retries wait 30 s, then 60 s, 120 s and so on.
            val request = OneTimeWorkRequest.Builder(BytesUploadWorker::class.java)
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
