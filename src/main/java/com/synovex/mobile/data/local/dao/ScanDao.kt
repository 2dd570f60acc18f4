/*
 * Stores scan sessions and their pages. A session is inserted, updated, fetched as the newest
 * 'active' one, or deleted by id. Pages are added, updated, removed, listed or watched in position
 * order, and maxPosition reports the highest position used in a session.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.synovex.mobile.data.local.entity.ScanPageEntity
import com.synovex.mobile.data.local.entity.ScanSessionEntity
import kotlinx.coroutines.flow.Flow

/** Scan sessions and their pages. */
@Dao
interface ScanDao {
    @Insert
    suspend fun insertSession(session: ScanSessionEntity)

    @Update
    suspend fun updateSession(session: ScanSessionEntity)

    /**
     * If several sessions are 'active', only the one with the latest created_at is returned; null
     * when there is none.
     */
    @Query("SELECT * FROM scan_sessions WHERE status = 'active' ORDER BY created_at DESC LIMIT 1")
    suspend fun getActiveSession(): ScanSessionEntity?

    @Query("DELETE FROM scan_sessions WHERE id = :id")
    suspend fun deleteSession(id: String)

    /**
     * The Flow form re-emits as pages change; getPages reads the same rows once.
     */
    @Query("SELECT * FROM scan_pages WHERE session_id = :sessionId ORDER BY position")
    fun observePages(sessionId: String): Flow<List<ScanPageEntity>>

    @Query("SELECT * FROM scan_pages WHERE session_id = :sessionId ORDER BY position")
    suspend fun getPages(sessionId: String): List<ScanPageEntity>

    @Insert
    suspend fun insertPage(page: ScanPageEntity)

    @Update
    suspend fun updatePage(page: ScanPageEntity)

    @Query("DELETE FROM scan_pages WHERE id = :id")
    suspend fun deletePage(id: String)

    /**
     * Null when the session has no pages, because MAX over no rows is NULL.
     */
    @Query("SELECT MAX(position) FROM scan_pages WHERE session_id = :sessionId")
    suspend fun maxPosition(sessionId: String): Int?
}
