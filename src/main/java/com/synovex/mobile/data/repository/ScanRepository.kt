/*
 * Keeps the scan in progress in Room through ScanDao, with each page's image stored as a file at
 * its imagePath. A session is fetched or created once, and pages are appended at the next free
 * position. Pages are reordered by swapping positions and removed together with their image files.
 * close deletes the session's rows and then its images.
 */
package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.ScanDao
import com.synovex.mobile.data.local.entity.ScanPageEntity
import com.synovex.mobile.data.local.entity.ScanSessionEntity
import com.synovex.mobile.domain.GenerateId
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/** The scan in progress and its pages, kept until it is exported or abandoned. */
@Singleton
class ScanRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val scanDao: ScanDao,
    private val generateId: GenerateId,
) {
    /** The unfinished session, resumed, or a new one. */
    suspend fun getOrCreateActiveSession(): ScanSessionEntity = appDatabase.withTransaction {
        // The lookup and the insert run in one transaction, so the check and the creation happen
        // together.
        scanDao.getActiveSession() ?: run {
            val now = System.currentTimeMillis()
            ScanSessionEntity(id = generateId.newResourceId(), createdAt = now, updatedAt = now).also { scanDao.insertSession(it) }
        }
    }

    fun observePages(sessionId: String): Flow<List<ScanPageEntity>> = scanDao.observePages(sessionId)

    suspend fun getPages(sessionId: String): List<ScanPageEntity> = scanDao.getPages(sessionId)

    suspend fun addPage(sessionId: String, imagePath: String): ScanPageEntity = appDatabase.withTransaction {
        // The new page goes one past the highest position. An empty session gives -1 + 1 = 0, and
        // positions 0 and 2 left after a deletion give 3, since gaps are never renumbered.
        val page = ScanPageEntity(generateId.newResourceId(), sessionId, (scanDao.maxPosition(sessionId) ?: -1) + 1, imagePath, System.currentTimeMillis())
        scanDao.insertPage(page)
        page
    }

    suspend fun deletePage(page: ScanPageEntity) {
        // The row is removed before the file. The result of File.delete is ignored, so a missing
        // image does not fail the call.
        scanDao.deletePage(page.id)
        File(page.imagePath).delete()
    }

    /** Swaps the page with its neighbour above ([up]) or below. */
    suspend fun movePage(page: ScanPageEntity, up: Boolean) = appDatabase.withTransaction {
        // Neighbours are taken by list index, in the order getPages returns the pages.
        val pages = scanDao.getPages(page.sessionId)
        val i = pages.indexOfFirst { it.id == page.id }
        val j = if (up) i - 1 else i + 1
        // Does nothing when moving the first page up (j = -1), moving the last page down, or when
        // the page is no longer in the session.
        if (i < 0 || j !in pages.indices) return@withTransaction
        // Swaps the two positions, so pages at 0 and 1 become 1 and 0. The freshly read rows are
        // copied rather than the passed page, so its other fields come from the database.
        scanDao.updatePage(pages[i].copy(position = pages[j].position))
        scanDao.updatePage(pages[j].copy(position = pages[i].position))
    }

    suspend fun setRenderMode(session: ScanSessionEntity, mode: String) =
        scanDao.updateSession(session.copy(renderMode = mode, updatedAt = System.currentTimeMillis()))

    /** Ends the session, once exported or abandoned: its rows and page images go. */
    suspend fun close(session: ScanSessionEntity) {
        // Page rows are read before the session is deleted, because their image paths are needed
        // afterwards.
        val pages = scanDao.getPages(session.id)
        scanDao.deleteSession(session.id)
        pages.forEach { File(it.imagePath).delete() }
    }
}
