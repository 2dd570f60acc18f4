package com.synovex.mobile.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import com.synovex.mobile.domain.DeviceIdentity
import com.synovex.mobile.domain.GenerateId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The outbox: every local change the server must learn of becomes one operation, sent later in
 * order by OutboxSyncWorker. Callers run these inside their own database transactions.
 */
@Singleton
class OutboxRepository @Inject constructor(
    private val pendingOperationDao: PendingOperationDao,
    private val generateId: GenerateId,
    private val deviceIdentity: DeviceIdentity,
    moshi: Moshi,
) {
    private val payloadAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    /** Operations on the resource not sent yet. */
    fun observePendingCount(resourceId: String): Flow<Int> = pendingOperationDao.observePendingCount(resourceId)

    /** A file CREATE exists, whatever its status. */
    suspend fun hasCreateOperation(resourceId: String): Boolean =
        pendingOperationDao.hasCreate(resourceId, "file")

    suspend fun hasCreateOperationAnyType(resourceId: String): Boolean =
        pendingOperationDao.hasCreateAnyType(resourceId)

    /** The server has acknowledged the resource's CREATE, so it knows the resource. */
    suspend fun hasSyncedCreateOperation(resourceId: String): Boolean =
        pendingOperationDao.hasSyncedCreate(resourceId)

    /** Drops CREATEs not yet sent: the server never needs to hear of the resource. */
    suspend fun cancelPendingCreates(resourceId: String) {
        pendingOperationDao.deletePendingCreates(resourceId)
    }

    suspend fun enqueueCreate(resourceId: String, resourceType: String, payload: Map<String, Any?>) =
        enqueue(resourceId, resourceType, OP_CREATE, payload)

    suspend fun enqueueUpdate(resourceId: String, resourceType: String, payload: Map<String, Any?>) =
        enqueue(resourceId, resourceType, OP_UPDATE, payload)

    suspend fun enqueueMove(resourceId: String, resourceType: String, targetFolderId: String) =
        enqueue(resourceId, resourceType, OP_MOVE, mapOf("folderId" to targetFolderId))

    suspend fun enqueueTrashResource(resourceId: String, resourceType: String) =
        enqueue(resourceId, resourceType, OP_TRASH, emptyMap())

    suspend fun enqueueRestoreResource(resourceId: String, resourceType: String) =
        enqueue(resourceId, resourceType, OP_RESTORE, emptyMap())

    suspend fun enqueuePurgeResource(resourceId: String, resourceType: String) =
        enqueue(resourceId, resourceType, OP_PURGE, emptyMap())

    suspend fun enqueueReportBytes(resourceId: String, resourceType: String, hasBytes: Boolean) =
        enqueue(resourceId, resourceType, OP_REPORT_BYTES, mapOf("hasBytes" to hasBytes))

    /** An empty list resets the resource's facts to the automatic ones. */
    suspend fun enqueueCorrectFacts(resourceId: String, resourceType: String, facts: List<Map<String, Any?>>) =
        enqueue(resourceId, resourceType, OP_CORRECT_FACTS, mapOf("facts" to facts))

    /** Records that the server already holds a resource this device learned of from it. */
    suspend fun markKnownToServer(resourceId: String, resourceType: String) {
        if (!hasSyncedCreateOperation(resourceId)) enqueue(resourceId, resourceType, OP_CREATE, emptyMap(), PendingOperationEntity.STATUS_SYNCED)
    }

    suspend fun enqueue(
        resourceId: String,
        resourceType: String,
        opType: String,
        payload: Map<String, Any?>,
        status: String = PendingOperationEntity.STATUS_PENDING,
    ) {
        val now = System.currentTimeMillis()
        pendingOperationDao.insert(
            PendingOperationEntity(
                id = generateId.newResourceId(),
                resourceId = resourceId,
                resourceType = resourceType,
                opType = opType,
                payloadJson = payloadAdapter.toJson(payload),
                deviceId = deviceIdentity.getOrCreate(),
                status = status,
                createdAt = now,
                updatedAt = now,
            ),
        )
    }

    companion object {
        const val OP_CREATE = "create"
        const val OP_UPDATE = "update"
        const val OP_MOVE = "move"
        const val OP_TRASH = "trash"
        const val OP_RESTORE = "restore"
        const val OP_PURGE = "purge"
        const val OP_REPORT_BYTES = "report_bytes"
        const val OP_CORRECT_FACTS = "correct_facts"
        const val OP_SHARE = "share"
        const val OP_UNSHARE = "unshare"
        const val OP_CREATE_LINK = "create_link"
        const val OP_REVOKE_LINK = "revoke_link"
    }
}
