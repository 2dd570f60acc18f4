/*
 * Clears, upserts and trims cached permission rows, and looks them up by resource or by expiry.
 * The expiry query returns only rows whose expires_at is set and is at or before the given time.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.synovex.mobile.data.local.entity.ResourcePermissionEntity

/** The cache of the user's access to shared resources, in `resource_permissions`. */
@Dao
interface ResourcePermissionDao {
    @Query("DELETE FROM resource_permissions")
    suspend fun clear()

    /**
     * Inserts new rows and overwrites existing ones that share a primary key.
     */
    @Upsert
    suspend fun upsertAll(perms: List<ResourcePermissionEntity>)

    /**
     * At most one row even if several share the resource id; null when there is none.
     */
    @Query("SELECT * FROM resource_permissions WHERE resource_id = :resourceId LIMIT 1")
    suspend fun getByResourceId(resourceId: String): ResourcePermissionEntity?

    @Query("SELECT * FROM resource_permissions WHERE expires_at IS NOT NULL AND expires_at <= :now")
    suspend fun getExpired(now: Long): List<ResourcePermissionEntity>

    /**
     * An empty list expands to NOT IN (), which every row satisfies, so the whole table is
     * deleted.
     */
    @Query("DELETE FROM resource_permissions WHERE resource_id NOT IN (:snapshotIds)")
    suspend fun deleteNotIn(snapshotIds: List<String>)
}
