/*
 * Declares the Room reads and writes on the files table; each annotated query becomes SQL with the
 * colon-named parameters bound in. Suspend members run once and return a value, while members
 * returning Flow emit again whenever the table changes. Most writers take the caller's now and
 * store it in updated_at, so the caller supplies the clock. Several readers repeat one filter so
 * that a list, a count and a bulk update all act on the same set of rows.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.ResourceFact
import kotlinx.coroutines.flow.Flow

/** The `files` table. "Live" rows are those with no `trashed_at`. */
@Dao
interface FileDao {
    /**
     * Returns the new row id; an entity id of 0 lets the database choose the id.
     */
    @Insert
    suspend fun insert(file: FileEntity): Long

    /**
     * Finds the stored row by its numeric id, not by resource_id, and overwrites every column with
     * the entity's values.
     */
    @Update
    suspend fun update(file: FileEntity)

    /**
     * Null when no row has this resource id.
     */
    @Query("SELECT * FROM files WHERE resource_id = :resourceId LIMIT 1")
    suspend fun getByResourceId(resourceId: String): FileEntity?

    @Query("SELECT * FROM files WHERE resource_id = :resourceId LIMIT 1")
    fun observeByResourceId(resourceId: String): Flow<FileEntity?>

    /**
     * There is no ORDER BY, so SQL does not fix which row comes back when several rows share a
     * uri.
     */
    @Query("SELECT * FROM files WHERE uri = :uri LIMIT 1")
    suspend fun getByUri(uri: String): FileEntity?

    @Query("SELECT * FROM files WHERE trashed_at IS NULL")
    fun observeAll(): Flow<List<FileEntity>>

    /**
     * The order ignores case, so "apple" sorts before "Banana"; trashed rows are left out.
     */
    @Query("SELECT * FROM files WHERE folder_resource_id = :folderId AND trashed_at IS NULL ORDER BY name COLLATE NOCASE")
    fun observeByFolder(folderId: String): Flow<List<FileEntity>>

    /**
     * Unlike observeByFolder, this includes trashed rows and sets no order.
     */
    @Query("SELECT * FROM files WHERE folder_resource_id = :folderId")
    suspend fun getByFolderAll(folderId: String): List<FileEntity>

    /**
     * Deletes the row whether or not it is trashed; an unknown id changes nothing.
     */
    @Query("DELETE FROM files WHERE resource_id = :resourceId")
    suspend fun remove(resourceId: String)

    /**
     * Both columns get the same now, so right after trashing, trashed_at equals updated_at.
     */
    @Query("UPDATE files SET trashed_at = :now, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markTrashed(resourceId: String, now: Long)

    @Query("UPDATE files SET trashed_at = NULL, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun clearTrashed(resourceId: String, now: Long)

    /**
     * The most recently trashed file comes first.
     */
    @Query("SELECT * FROM files WHERE trashed_at IS NOT NULL ORDER BY trashed_at DESC")
    fun observeTrashed(): Flow<List<FileEntity>>

    @Query("SELECT COUNT(*) FROM files WHERE trashed_at IS NOT NULL")
    fun observeTrashedCount(): Flow<Int>

    /**
     * The test is strict. With cutoff 1000, a row trashed at 999 is deleted and a row trashed at
     * 1000 is kept. Returns the number of rows removed.
     */
    @Query("DELETE FROM files WHERE trashed_at IS NOT NULL AND trashed_at < :cutoff")
    suspend fun deleteTrashedOlderThan(cutoff: Long): Int

    /**
     * A null uri clears the stored uri, which takes the file out of every query that requires uri
     * IS NOT NULL.
     */
    @Query("UPDATE files SET folder_resource_id = :folderId, uri = :uri, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun applyMove(resourceId: String, folderId: String, uri: String?, now: Long)

    @Query("UPDATE files SET name = :name, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun rename(resourceId: String, name: String, now: Long)

    /**
     * Stores any string; attachDownloaded writes 'local-cloud' into the same column.
     */
    @Query("UPDATE files SET sync_status = :status, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun setSyncStatus(resourceId: String, status: String, now: Long)

    // Pending review: the same rule as FileEntity.isPendingReview (exists must be 1).
    @Query("SELECT * FROM files WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0 ORDER BY added_at DESC")
    suspend fun getUnprocessed(): List<FileEntity>

    /**
     * Counts the same rows that getUnprocessed returns, so the count and the list always agree.
     */
    @Query("SELECT COUNT(*) FROM files WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0")
    fun observeUnprocessedCount(): Flow<Int>

    @Query("UPDATE files SET processed = 1, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markProcessed(resourceId: String, now: Long)

    /**
     * Returns how many rows changed; after that, observeUnprocessedCount emits 0 until a new
     * matching row appears.
     */
    @Query("UPDATE files SET processed = 1, updated_at = :now WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0")
    suspend fun markAllProcessed(now: Long): Int

    @Query("UPDATE files SET ocr_text = :text, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun updateOcrText(resourceId: String, text: String?, now: Long)

    @Query("UPDATE files SET ocr_queued_at = :queuedAt, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markOcrQueued(resourceId: String, queuedAt: Long, now: Long)

    @Query("UPDATE files SET ocr_queued_at = NULL, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun clearOcrQueued(resourceId: String, now: Long)

    /**
     * Each call adds one. The third call raises ocr_attempts to 3, and getOcrAutoCandidates then
     * stops returning the file.
     */
    @Query("UPDATE files SET ocr_attempts = ocr_attempts + 1, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markOcrFailure(resourceId: String, now: Long)

    // Files waiting in the OCR queue, oldest first; three failures take a file out.
    @Query("SELECT * FROM files WHERE trashed_at IS NULL AND ocr_queued_at IS NOT NULL AND ocr_attempts < 3 ORDER BY ocr_queued_at, added_at")
    suspend fun getOcrAutoCandidates(): List<FileEntity>

    // Local files whose bytes the server lacks; three failures take a file out.
    @Query("SELECT * FROM files WHERE trashed_at IS NULL AND uri IS NOT NULL AND (`exists` IS NULL OR `exists` != 0) AND bytes_uploaded = 0 AND has_content_server = 0 AND bytes_upload_attempts < 3 ORDER BY added_at")
    suspend fun getBytesUploadCandidates(): List<FileEntity>

    /**
     * Setting both flags at once takes the file out of getBytesUploadCandidates and lets
     * releasableOlderThan return it.
     */
    @Query("UPDATE files SET bytes_uploaded = 1, has_content_server = 1, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markBytesUploaded(resourceId: String, now: Long)

    /**
     * Each failure counts toward the limit of three in getBytesUploadCandidates.
     */
    @Query("UPDATE files SET bytes_upload_attempts = bytes_upload_attempts + 1, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun markBytesUploadFailure(resourceId: String, now: Long)

    /**
     * Returns files marked for offline use that still have no local uri, least recently updated
     * first.
     */
    @Query("SELECT * FROM files WHERE trashed_at IS NULL AND wanted_offline = 1 AND uri IS NULL ORDER BY updated_at")
    suspend fun getOfflineWantedCandidates(): List<FileEntity>

    @Query("UPDATE files SET wanted_offline = :wanted, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun setWantedOffline(resourceId: String, wanted: Boolean, now: Long)

    @Query("UPDATE files SET has_content_server = :has, updated_at = :now WHERE resource_id = :resourceId")
    suspend fun setHasContentServer(resourceId: String, has: Boolean, now: Long)

    /**
     * Besides storing the uri, this clears wanted_offline and sets exists to 1. That takes the
     * file out of getOfflineWantedCandidates and, if processed is 0, adds it to the pending-review
     * set.
     */
    @Query("UPDATE files SET uri = :uri, folder_resource_id = :folderResourceId, size = :size, `exists` = 1, wanted_offline = 0, sync_status = 'local-cloud', updated_at = :now WHERE resource_id = :resourceId")
    suspend fun attachDownloaded(resourceId: String, uri: String, folderResourceId: String, size: Long, now: Long)

    // The same rule as FileEntity.isReleasable, for files not changed since the cutoff.
    @Query("SELECT * FROM files WHERE trashed_at IS NULL AND uri IS NOT NULL AND (`exists` IS NULL OR `exists` != 0) AND (has_content_server = 1 OR bytes_uploaded = 1) AND COALESCE(last_modified, added_at) < :cutoff")
    suspend fun releasableOlderThan(cutoff: Long): List<FileEntity>

    /** Search over `files_fts`, which Room does not know: the query is built by FileRepository. */
    @RawQuery(observedEntities = [FileEntity::class, ResourceFact::class])
    fun observeSearch(query: SupportSQLiteQuery): Flow<List<FileEntity>>
}
