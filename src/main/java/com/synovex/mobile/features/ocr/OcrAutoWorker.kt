/*
 * Runs auto-OCR as a single named WorkManager chain. doWork checks for a session and takes the
 * first candidate from the file DAO. It hands that file to the repository and maps thrown
 * exceptions into the same outcome type the repository returns. It then chooses between retrying,
 * stopping or chaining another run through enqueue with a non-default policy.
 */
package com.synovex.mobile.features.ocr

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
import com.synovex.mobile.data.repository.OcrAutoOutcome
import com.synovex.mobile.data.repository.OcrRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Background drain of the auto-OCR candidate queue: picks the first candidate
 * file and runs it through the repository. Each run handles one file and
 * re-enqueues itself while other candidates remain.
 */
class OcrAutoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val ocrRepository: OcrRepository,
    private val fileDao: FileDao,
    private val tokenProvider: TokenProvider,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns Result.success on every path except a Retryable outcome, so a Failed file neither
     * stops later files nor triggers backoff.
     */
    override suspend fun doWork(): Result {
        if (tokenProvider.current == null) return Result.success() // signed out — nothing to do
        val next = fileDao.getOcrAutoCandidates().firstOrNull() ?: return Result.success()
        Timber.d("ocr-auto: candidate %s (%s)", next.name, next.resourceId)

        val outcome = try {
            ocrRepository.processAuto(next)
        } catch (e: ApiException) {
            when {
                // A NETWORK_ERROR code or any httpCode of 500 and above, e.g. 503, counts as
                // transient. Retryable makes WorkManager rerun this worker after the 30-second
                // exponential backoff set in enqueue.
                e.code == "NETWORK_ERROR" || e.httpCode >= 500 -> OcrAutoOutcome.Retryable
                // A 401 ends the chain without retry and without chaining, like a missing token at
                // the start.
                e.httpCode == 401 -> OcrAutoOutcome.Unauthorized
                else -> OcrAutoOutcome.Failed
            }
        } catch (e: Exception) {
            Timber.w(e, "ocr-auto: unexpected failure for %s", next.resourceId)
            OcrAutoOutcome.Failed
        }

        when (outcome) {
            is OcrAutoOutcome.Done -> Timber.d("ocr-auto: done %s", next.resourceId)
            is OcrAutoOutcome.Retryable -> return Result.retry()
            is OcrAutoOutcome.Unauthorized -> return Result.success() // session gone
            is OcrAutoOutcome.Failed -> Timber.w("ocr-auto: failed %s", next.resourceId)
        }

        // Chain the next run after this one: KEEP would drop it while this run is still active.
        val remaining = fileDao.getOcrAutoCandidates()
        // Excluding next matters when a Failed file is still a candidate: if it is the only one
        // left, no run is chained and the chain stops instead of looping on it.
        if (remaining.any { it.resourceId != next.resourceId }) enqueue(applicationContext, ExistingWorkPolicy.APPEND_OR_REPLACE)
        return Result.success()
    }

    companion object {
        const val NAME = "ocr_auto"
        /**
         * The default KEEP leaves an already pending or running chain alone, so repeated calls
         * collapse into one. The network constraint holds each run until a connection exists.
         */
        fun enqueue(context: Context, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            val req = OneTimeWorkRequest.Builder(OcrAutoWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(NAME, policy, req)
        }
    }
}
