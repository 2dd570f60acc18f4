/*
 * Reads, writes and deletes single settings rows by key. upsert overwrites an existing row, while
 * insertIgnore leaves it as it was, which suits storing a default only once.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.synovex.mobile.data.local.entity.UserPreferenceEntity

/** Key/value settings in `user_preferences`. */
@Dao
interface UserPreferenceDao {
    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT `value` FROM user_preferences WHERE `key` = :key LIMIT 1")
    suspend fun getValue(key: String): String?

    @Upsert
    suspend fun upsert(entity: UserPreferenceEntity)

    /** Keeps the row already stored under the same key. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(entity: UserPreferenceEntity)

    /**
     * Deleting an absent key removes nothing.
     */
    @Query("DELETE FROM user_preferences WHERE `key` = :key")
    suspend fun delete(key: String)
}
