package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.remote.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns the trash lifecycle:
 *
 * - Cascade-aware restore: clears trash + enqueues a RESTORE op for the resource and
 *   its trashed descendants (files in the folder, then trashed subfolders recursively).
 * - Cascade-aware purge: a folder's whole subtree (files and folders, trashed or not)
 *   is purged (cancel pending CREATE + enqueue PURGE + remove locally).
 * - Trash TTL: local rows older than a cutoff are dropped via [purgeExpiredLocally].
 */
@Singleton
class TrashRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val fileDao: FileDao,
    private val folderDao: FolderDao,
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
    private val outboxRepository: OutboxRepository,
    private val apiClient: ApiClient,
) {
    fun observeTrashedFiles(): Flow<List<FileEntity>> = fileRepository.observeTrashed()

    fun observeTrashedFolders(): Flow<List<FolderEntity>> = folderRepository.observeTrashed()

    /** Badge count for the trash entry-point — trashed files + trashed folders. */
    fun observeTrashedCount(): Flow<Int> =
        combine(
            fileRepository.observeTrashedCount(),
            folderRepository.observeTrashed(),
        ) { fileCount, trashedFolders -> fileCount + trashedFolders.size }

    /**
     * Restore a single file from trash. Does NOT cascade; a RESTORE op is only
     * enqueued when the file's create has already been synced.
     */
    suspend fun restoreFile(resourceId: String) {
        // The same time is used for the clear and any enqueue inside the transaction.
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            fileRepository.clearTrashed(resourceId, now)
            if (outboxRepository.hasSyncedCreateOperation(resourceId)) {
                outboxRepository.enqueueRestoreResource(resourceId, "file")
            }
        }
    }

    suspend fun restoreFolder(resourceId: String) {
        // One timestamp for the folder and every descendant restored in this call.
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            folderRepository.clearTrashed(resourceId, now)
            if (outboxRepository.hasCreateOperationAnyType(resourceId)) {
                outboxRepository.enqueueRestoreResource(resourceId, "folder")
            }
            // Trashed files directly inside the folder.
            val children = fileRepository.getFilesInFolderAll(resourceId)
            for (file in children) {
                if (file.trashedAt != null) {
                    fileRepository.clearTrashed(file.resourceId, now)
                    if (outboxRepository.hasCreateOperation(file.resourceId)) {
                        outboxRepository.enqueueRestoreResource(file.resourceId, "file")
                    }
                }
            }
            // Recursively restore trashed subfolders and their trashed files.
            restoreFolderChildren(resourceId, now)
        }
    }

    private suspend fun restoreFolderChildren(parentId: String, now: Long) {
        val childFolders = folderRepository.getChildrenAll(parentId)
        for (folder in childFolders) {
            // Descent continues only through trashed subfolders; a live subfolder stops the walk,
            // and trashed rows beneath it stay trashed.
            if (folder.trashedAt != null) {
                folderRepository.clearTrashed(folder.resourceId, now)
                if (outboxRepository.hasCreateOperationAnyType(folder.resourceId)) {
                    outboxRepository.enqueueRestoreResource(folder.resourceId, "folder")
                }
                
                val files = fileRepository.getFilesInFolderAll(folder.resourceId)
                for (file in files) {
                    if (file.trashedAt != null) {
                        fileRepository.clearTrashed(file.resourceId, now)
                        if (outboxRepository.hasCreateOperation(file.resourceId)) {
                            outboxRepository.enqueueRestoreResource(file.resourceId, "file")
                        }
                    }
                }
                
                // Continue deep traversal
                restoreFolderChildren(folder.resourceId, now)
            }
        }
    }

    /**
     * Permanent destructive delete. Pending creates are cancelled, and a PURGE op is
     * only pushed for a file whose create has already been synced.
     */
    suspend fun purgeFile(resourceId: String) {
        appDatabase.withTransaction {
            // The outbox changes and the row removal share one transaction, so a failure leaves
            // both untouched.
            outboxRepository.cancelPendingCreates(resourceId)
            if (outboxRepository.hasSyncedCreateOperation(resourceId)) {
                outboxRepository.enqueuePurgeResource(resourceId, "file")
            }
            fileDao.remove(resourceId)
        }
    }

    suspend fun purgeFolder(resourceId: String) {
        appDatabase.withTransaction {
            // Collect every resourceId in the tree (deep) BEFORE mutating anything.
            // The walk uses the _All helpers so files and folders that are already
            // trashed are included.
            val fileIds = mutableListOf<String>()
            // The root is seeded first because collectSubtree never adds it; together with
            // pre-order appends, every parent precedes its descendants.
            val folderIds = mutableListOf(resourceId)
            // The full id lists are built before any row is removed, so the walk sees the whole
            // tree.
            collectSubtree(resourceId, fileIds, folderIds)

            // Purge every collected file.
            for (fileId in fileIds) {
                outboxRepository.cancelPendingCreates(fileId)
                if (outboxRepository.hasSyncedCreateOperation(fileId)) {
                    outboxRepository.enqueuePurgeResource(fileId, "file")
                }
                fileDao.remove(fileId)
            }

            // Purge every collected folder (root first — it was appended first).
            for (folderId in folderIds) {
                // Pending creates are cancelled before the create check, so the check sees the
                // outbox after cancellation.
                outboxRepository.cancelPendingCreates(folderId)
                if (outboxRepository.hasCreateOperationAnyType(folderId)) {
                    outboxRepository.enqueuePurgeResource(folderId, "folder")
                }
                folderDao.remove(folderId)
            }
        }
    }

    /**
     * Collects all file and folder resourceIds in the subtree below [rootId],
     * including already-trashed rows (uses the _All helpers). Appends to the
     * supplied mutable lists in depth-first order; the root's own id is not added.
     *
     * Must be called inside an open withTransaction{} so no row changes between reads.
     */
    private suspend fun collectSubtree(
        rootId: String,
        fileIds: MutableList<String>,
        folderIds: MutableList<String>,
    ) {
        // Direct child files — include trashed ones so they are also purged.
        for (file in fileRepository.getFilesInFolderAll(rootId)) {
            fileIds.add(file.resourceId)
        }

        // Direct child folders — include trashed ones.
        for (childFolder in folderRepository.getChildrenAll(rootId)) {
            folderIds.add(childFolder.resourceId)
            // Recurse into the child folder regardless of its trashed_at status.
            collectSubtree(childFolder.resourceId, fileIds, folderIds)
        }
    }

    /**
     * Populate the trash from the server.
     *
     * Pages through the server's trash listing and marks every returned item that
     * exists locally as a live row as trashed, using the local clock as the trash
     * time. Items without a local row are skipped; items of unknown type are ignored.
     *
     * Network or structural errors propagate to the caller.
     */
    suspend fun syncTrashFromServer() {
        // One timestamp for the whole sync, so every row marked here shares the same trash time
        // and local retention counts from the sync, not from the server's trash time.
        val now = System.currentTimeMillis()
        var page = 1
        // MAX_PAGES bounds the sync at 200 pages of 50, so at most 10,000 items are read even if
        // the server reports more.
        while (page <= MAX_PAGES) {
            val (items, meta) = apiClient.listTrashPaged(page = page, perPage = PAGE_SIZE)
            // An empty page ends the loop even if the reported total is not yet reached.
            if (items.isEmpty()) break
            // Each page commits in its own transaction, so an error on a later page leaves earlier
            // pages marked.
            appDatabase.withTransaction {
                for (dto in items) {
                    when (dto.type) {
                        "file" -> {
                            val existing = fileDao.getByResourceId(dto.id)
                            // Rows already trashed keep their original trashedAt, so a repeated
                            // sync does not restart their retention clock.
                            if (existing != null && existing.trashedAt == null) {
                                // Local live row — mark it trashed (server is authority).
                                fileDao.markTrashed(dto.id, now)
                            }
                        }
                        "folder" -> {
                            val existing = folderDao.getByResourceId(dto.id)
                            if (existing != null && existing.trashedAt == null) {
                                folderDao.markTrashed(dto.id, now)
                            }
                        }
                        else -> {
                            // Unknown type — skip; never crash on unexpected data.
                        }
                    }
                }
            }
            // Stop once the reported total is covered, or, without a total,
            // when we have fewer items than requested (last page).
            val lastPage = meta?.total?.let { total ->
                page * PAGE_SIZE >= total
            } ?: (items.size < PAGE_SIZE)
            // With a total of 120 and 50 per page, page 3 gives 150 >= 120 and stops. Without a
            // total, a full final page costs one more request, which returns empty and breaks
            // above.
            if (lastPage) break
            page++
        }
    }

    /**
     * Deletes every trashed row older than [cutoff] from the local DB. Returns the
     * number of rows removed.
     */
    suspend fun purgeExpiredLocally(cutoff: Long): Int {
        // Returns files plus folders removed, e.g. 3 files and 1 folder give 4.
        return fileDao.deleteTrashedOlderThan(cutoff) + folderDao.deleteTrashedOlderThan(cutoff)
    }

    /**
     * 31 × 86,400,000 = 2,678,400,000 ms; the Long literal keeps the product from overflowing Int.
     */
    companion object {
        // Local trash-cache retention — 31 days.
        const val LOCAL_RETENTION_MS = 31L * 24 * 60 * 60 * 1000

        // Pagination limits for syncTrashFromServer.
        private const val PAGE_SIZE = 50
        private const val MAX_PAGES = 200
    }
}
