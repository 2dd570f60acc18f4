package com.synovex.mobile.features.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.repository.TrashRepository
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.domain.RetentionStore
import com.synovex.mobile.features.saf.FileDeleter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Purge quotidienne selon la règle de rétention active.
 *
 * Deux modes selon [RetentionRule] :
 *  - [RetentionRule.KeepAll] → no-op (rapide).
 *  - [RetentionRule.LastMonths] → libère les copies locales des fichiers
 *    plus anciens que N mois.
 *
 * Chaque run, on purge aussi localement les tombstones corbeille
 * expirées depuis plus de 31 j.
 */
@HiltWorker
class RetentionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val retentionStore: RetentionStore,
    private val fileDeleter: FileDeleter,
    private val fileDao: FileDao,
    private val trashRepository: TrashRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The trash purge runs before the rule check, so it happens even under KeepAll. 31 days is
     * 2,678,400,000 ms.
     */
    override suspend fun doWork(): Result {
        // 1. Cleanup corbeille expirée localement depuis plus de 31 j.
        val purged = trashRepository.purgeExpiredLocally(
            System.currentTimeMillis() - TrashRepository.LOCAL_RETENTION_MS
        )
        if (purged > 0) Timber.d("retention: tombstones purgées=%d", purged)

        // 2. Libération copies locales (uniquement si rule ≠ KeepAll)
        val rule = retentionStore.current()
        if (rule is RetentionRule.KeepAll) return Result.success()

        // Any rule other than KeepAll is treated as LastMonths. Another subtype would throw
        // ClassCastException here.
        val months = (rule as RetentionRule.LastMonths).months
        // A month counts as 30 days. MONTH_MS is a Long, so a large Int months value
        // cannot overflow. Example: months=6 gives now − 15,552,000,000 ms.
        val cutoffMs = System.currentTimeMillis() - months * MONTH_MS
        val toRelease = fileDao.releasableOlderThan(cutoffMs)
        if (toRelease.isEmpty()) return Result.success()

        // Per-file failures only show up in the report. The run still returns success, so nothing
        // is retried.
        val report = fileDeleter.releaseLocalCopies(toRelease)
        Timber.d(
            "retention: released=%d skipped=%d failed=%d (rule=%s)",
            report.released, report.skipped, report.failed, rule.stored
        )
        return Result.success()
    }

    companion object {
        const val NAME = "retention_daily"
        private const val MONTH_MS = 30L * 24 * 60 * 60 * 1000

        /**
         * Uses the same formula as doWork. For months=1 it gives nowMs − 2,592,000,000.
         */
        fun cutoffMs(nowMs: Long, months: Int): Long = nowMs - months * MONTH_MS

        fun enqueuePeriodic(context: Context) {
            val request = PeriodicWorkRequestBuilder<RetentionWorker>(
                repeatInterval = 24, repeatIntervalTimeUnit = TimeUnit.HOURS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.MINUTES)
                .build()
            // KEEP leaves an existing schedule untouched, so calling this on every start does not
            // reset the 24 h period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                NAME, ExistingPeriodicWorkPolicy.KEEP, request
            )
        }
    }
}
