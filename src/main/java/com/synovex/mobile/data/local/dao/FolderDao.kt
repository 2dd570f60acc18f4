/*
 * Declares the reads and writes on the folders table that the rest of the app calls. A folder is
 * hidden from the main listings by a non-null trashed_at rather than being deleted. The observe
 * methods return Flows that emit again when the table changes, while the suspend methods run once.
 * Each UPDATE query stamps updated_at with the caller's now.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.synovex.mobile.data.local.entity.FolderEntity
import kotlinx.coroutines.flow.Flow

/** The `folders` table. */
@Dao
interface FolderDao {
    /**
     * Returns the new row's id. An entity whose id is 0 is inserted with a NULL id, and a
     * constraint conflict aborts the insert with an exception.
     */
    @Insert
    suspend fun insert(folder: FolderEntity): Long

    @Update
    suspend fun update(folder: FolderEntity)

    @Query("SELECT * FROM folders WHERE resource_id = :resourceId LIMIT 1")
    suspend fun getByResourceId(resourceId: String): FolderEntity?

    @Query("SELECT * FROM folders WHERE uri = :uri LIMIT 1")
    suspend fun getByUri(uri: String): FolderEntity?

    @Query("SELECT * FROM folders WHERE trashed_at IS NULL ORDER BY name COLLATE NOCASE")
    fun observeAll(): Flow<List<FolderEntity>>

    /**
     * Unlike observeAll, this query has no ORDER BY, so callers must not rely on the order of the
     * rows.
     */
    @Query("SELECT * FROM folders WHERE trashed_at IS NULL")
    suspend fun getAll(): List<FolderEntity>

    @Query("SELECT * FROM folders WHERE parent_resource_id = :parentId AND trashed_at IS NULL ORDER BY name COLLATE NOCASE")
    fun observeChildren(parentId: String): Flow<List<FolderEntity>>

    /**
     * Has no trashed_at filter, so trashed children are returned too, unlike observeChildren.
     */
    @Query("SELECT * FROM folders WHERE parent_resource_id = :parentId")
    suspend fun getChildrenAll(parentId: String): List<FolderEntity>

    @Query("SELECT * FROM folders WHERE parent_resource_id IS NULL AND uri IS NOT NULL AND trashed_at IS NULL ORDER BY name COLLATE NOCASE")
    fun observeSafRoots(): Flow<List<FolderEntity>>

    @Query("DELETE FROM folders WHERE resource_id = :resourceId")
    suspend fun remove(resourceId: String)

    @Query("UPDATE folders SET trashed_at = :now, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markTrashed(resourceId: String, now: Long)

    @Query("UPDATE folders SET trashed_at = NULL, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun clearTrashed(resourceId: String, now: Long)

    @Query("SELECT * FROM folders WHERE trashed_at IS NOT NULL ORDER BY trashed_at DESC")
    fun observeTrashed(): Flow<List<FolderEntity>>

    /**
     * The comparison is strict. With cutoff 1000, a row trashed at 999 is deleted and a row
     * trashed at 1000 stays. Returns the number of rows deleted.
     */
    @Query("DELETE FROM folders WHERE trashed_at IS NOT NULL AND trashed_at < :cutoff")
    suspend fun deleteTrashedOlderThan(cutoff: Long): Int

    @Query("UPDATE folders SET name = :name, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun rename(resourceId: String, name: String, now: Long)

    @Query("UPDATE folders SET sync_status = :status, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun setSyncStatus(resourceId: String, status: String, now: Long)
}
