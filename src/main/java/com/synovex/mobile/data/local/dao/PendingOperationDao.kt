/*
 * Queues outgoing operations as rows whose status these queries move to 'synced' or 'failed'. A
 * caller inserts an operation, fetches the oldest batch with getPending, then reports the outcome:
 * markSynced for the ids that went through, markFailed for one that did not. The create checks and
 * deletePendingCreates look only at rows with op_type 'create'. The count and recent queries
 * expose the queue's state as Flows or one-shot values.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import kotlinx.coroutines.flow.Flow

/** The outbox, `pending_operations`. */
@Dao
interface PendingOperationDao {
    @Insert
    suspend fun insert(op: PendingOperationEntity)

    /**
     * Matches the resource type as well as the id; hasCreateAnyType is the same check without that
     * filter.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM pending_operations WHERE resource_id = :resourceId AND op_type = 'create' AND resource_type = :resourceType)")
    suspend fun hasCreate(resourceId: String, resourceType: String): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM pending_operations WHERE resource_id = :resourceId AND op_type = 'create')")
    suspend fun hasCreateAnyType(resourceId: String): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM pending_operations WHERE resource_id = :resourceId AND op_type = 'create' AND status = 'synced')")
    suspend fun hasSyncedCreate(resourceId: String): Boolean

    /**
     * Both 'pending' and 'failed' creates are removed and counted in the result, while a 'synced'
     * create stays.
     */
    @Query("DELETE FROM pending_operations WHERE resource_id = :resourceId AND op_type = 'create' AND status != 'synced'")
    suspend fun deletePendingCreates(resourceId: String): Int

    /**
     * Oldest created_at first, so a batch drains the queue in that order; in SQLite a negative
     * limit puts no bound on it.
     */
    @Query("SELECT * FROM pending_operations WHERE status = 'pending' ORDER BY created_at LIMIT :limit")
    suspend fun getPending(limit: Int): List<PendingOperationEntity>

    @Query("UPDATE pending_operations SET status = 'synced', updated_at = :now WHERE id IN (:ids)")
    suspend fun markSynced(ids: List<String>, now: Long)

    /**
     * A failed row drops out of getPending, which selects only status 'pending'.
     */
    @Query("UPDATE pending_operations SET status = 'failed', attempts = attempts + 1, last_error = :error, updated_at = :now WHERE id = :id")
    suspend fun markFailed(id: String, error: String?, now: Long)

    @Query("SELECT COUNT(*) FROM pending_operations WHERE status = :status")
    fun observeCount(status: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM pending_operations WHERE status = 'pending'")
    suspend fun countPending(): Int

    @Query("SELECT COUNT(*) FROM pending_operations WHERE status = 'pending' AND resource_id = :resourceId")
    fun observePendingCount(resourceId: String): Flow<Int>

    @Query("SELECT * FROM pending_operations ORDER BY created_at DESC LIMIT :limit")
    fun observeRecent(limit: Int): Flow<List<PendingOperationEntity>>
}
