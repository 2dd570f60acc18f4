/*
 * Declares the Room queries for saved searches: a live list ordered newest first by created_at, an
 * insert that returns the new row id, and deletion by id.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.synovex.mobile.data.local.entity.CollectionEntity
import kotlinx.coroutines.flow.Flow

/** Saved searches, `collections`. */
@Dao
interface CollectionDao {
    @Query("SELECT * FROM collections ORDER BY created_at DESC")
    fun observeAll(): Flow<List<CollectionEntity>>

    @Insert
    suspend fun insert(collection: CollectionEntity): Long

    @Query("DELETE FROM collections WHERE id = :id")
    suspend fun deleteById(id: Long)
}
