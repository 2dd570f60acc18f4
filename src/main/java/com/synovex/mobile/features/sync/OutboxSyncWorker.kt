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
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.remote.dto.SyncOpDto
import com.synovex.mobile.data.remote.dto.SyncOpsRequest
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.domain.SyncConflict
import com.synovex.mobile.domain.SyncConflictStore
import com.synovex.mobile.domain.SyncPlacement
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * Sends the outbox to the server with `POST sync/ops`, oldest first, in batches, until nothing is
 * pending. Applied operations are marked synced (a confirmed create or bytes report sets the
 * file's placement), refused ones failed, and conflicts are kept for the status sheet.
 */
class OutboxSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiClient: ApiClient,
    private val pendingOperationDao: PendingOperationDao,
    private val fileDao: FileDao,
    private val folderDao: FolderDao,
    private val tokenProvider: TokenProvider,
    private val conflictStore: SyncConflictStore,
    moshi: Moshi,
) : CoroutineWorker(appContext, workerParams) {
    private val payloadAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    override suspend fun doWork(): Result {
        // Without a session nothing can be sent; a later enqueue starts again.
        if (tokenProvider.current == null) return Result.success()
        while (true) {
            val ops = pendingOperationDao.getPending(BATCH)
            if (ops.isEmpty()) return Result.success()
            val request = SyncOpsRequest(
                deviceId = ops.first().deviceId.orEmpty(),
                ops = ops.map { op ->
                    val payload = runCatching { payloadAdapter.fromJson(op.payloadJson) }.getOrNull().orEmpty()
                    SyncOpDto(op.id, op.resourceId, op.resourceType, op.opType, normalizePayloadNumbers(payload), op.createdAt)
                },
            )
            val result = try {
                apiClient.syncOps(request)
            } catch (e: ApiException) {
                return when {
                    e.code == "NETWORK_ERROR" || e.httpCode >= 500 -> Result.retry()
                    e.httpCode == 401 -> Result.success()
                    else -> {
                        ops.forEach { pendingOperationDao.markFailed(it.id, e.code, System.currentTimeMillis()) }
                        Result.success()
                    }
                }
            }
            val now = System.currentTimeMillis()
            // A conflict is settled by the server's version, so its operation counts as sent.
            val sent = result.applied + result.conflicts.map { it.operationId }
            pendingOperationDao.markSynced(sent, now)
            result.failed.forEach { pendingOperationDao.markFailed(it.id, "${it.code}: ${it.message}", now) }
            for (op in ops.filter { it.id in result.applied }) {
                if (op.opType != OutboxRepository.OP_CREATE && op.opType != OutboxRepository.OP_REPORT_BYTES) continue
                if (op.resourceType == "file") {
                    fileDao.getByResourceId(op.resourceId)?.let { fileDao.setSyncStatus(it.resourceId, SyncPlacement.confirmed(it.uri != null), now) }
                } else {
                    folderDao.getByResourceId(op.resourceId)?.let { folderDao.setSyncStatus(it.resourceId, SyncPlacement.confirmed(it.uri != null), now) }
                }
            }
            conflictStore.addAll(result.conflicts.map { SyncConflict(it.operationId, it.resourceId, it.serverName, it.serverUpdatedAt, now) })
            // An answer that settles none of the batch would only repeat itself.
            if (sent.isEmpty() && result.failed.isEmpty()) return Result.retry()
        }
    }

    companion object {
        const val NAME = "outbox_sync"
        private const val BATCH = 50

        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(OutboxSyncWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            // One run drains the whole outbox; APPEND_OR_REPLACE runs again after an active run,
            // so operations added during it are sent too.
            WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }
}

/**
 * Convertit récursivement les Double et Float entiers en Long
 * (maps et listes imbriquées comprises).
 * Exemple: "classId": 7.0 → 7
 */
fun normalizePayloadNumbers(payload: Map<String, Any?>): Map<String, Any?> {
    return payload.mapValues { (_, value) -> normalizePayloadValue(value) }
}

/**
 * NaN and infinities fail the % test and pass through unchanged. Fractional values keep their
 * original type.
 */
@Suppress("UNCHECKED_CAST")
private fun normalizePayloadValue(value: Any?): Any? = when (value) {
    is Double -> {
        // Convertir Double entier en Long (si dans range Long)
        if (value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
            value.toLong()
        } else {
            value
        }
    }
    is Float -> {
        // Convertir Float entier en Long
        if (value % 1.0f == 0.0f && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
            value.toLong()
        } else {
            value
        }
    }
    is Map<*, *> -> normalizePayloadNumbers(value as Map<String, Any?>)
    is List<*> -> value.map { normalizePayloadValue(it) }
    else -> value
}
