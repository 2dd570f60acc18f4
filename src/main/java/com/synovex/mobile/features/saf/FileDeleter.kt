package com.synovex.mobile.features.saf

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FileStatus
import com.synovex.mobile.data.local.entity.isReleasable
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.features.thumbnails.ThumbnailStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How many deletes went through and how many did not. */
data class DeleteReport(val deleted: Int, val failed: Int)

/**
 * Deletes files on this device, in the cloud, or both, and releases local copies of files the
 * server holds. Rows change first, in one transaction with their outbox operations; the document
 * itself is deleted afterwards through the Storage Access Framework.
 */
@Singleton
class FileDeleter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileRepository: FileRepository,
    private val outboxRepository: OutboxRepository,
    private val appDatabase: AppDatabase,
    private val thumbnailStore: ThumbnailStore,
) {
    enum class DeleteMode { LOCALLY, IN_CLOUD, FULL }

    suspend fun deleteFiles(files: List<FileEntity>, mode: DeleteMode): DeleteReport {
        var deleted = 0
        for (file in files) {
            val ok = when (mode) {
                DeleteMode.LOCALLY -> deleteLocally(file)
                DeleteMode.IN_CLOUD -> deleteInCloud(file)
                DeleteMode.FULL -> deleteFull(file)
            }
            if (ok) deleted++
        }
        return DeleteReport(deleted, files.size - deleted)
    }

    /** Removes releasable local copies; the files stay in the cloud. */
    suspend fun releaseLocalCopies(files: List<FileEntity>): ReleaseReport {
        var released = 0
        var skipped = 0
        for (file in files) {
            when {
                !file.isReleasable() -> skipped++
                deleteDocument(file) -> {
                    keepInCloudOnly(file)
                    released++
                }
            }
        }
        return ReleaseReport(released, skipped, files.size - released - skipped)
    }

    /** The local copy goes; a file the server does not hold goes to the trash instead. */
    private suspend fun deleteLocally(file: FileEntity): Boolean {
        if (file.uri == null) return false
        if (!serverHolds(file)) return deleteFull(file)
        if (!deleteDocument(file)) return false
        keepInCloudOnly(file)
        return true
    }

    /** The server trashes the file; a local copy stays as a file of this device only. */
    private suspend fun deleteInCloud(file: FileEntity): Boolean {
        if (file.uri == null) return deleteFull(file)
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            outboxRepository.cancelPendingCreates(file.resourceId)
            if (outboxRepository.hasSyncedCreateOperation(file.resourceId)) {
                outboxRepository.enqueueTrashResource(file.resourceId, "file")
            }
            appDatabase.fileDao().update(file.copy(syncStatus = FileStatus.LOCAL, hasContentServer = false, updatedAt = now))
        }
        return true
    }

    /** The file goes to the trash here and on the server, and its document is deleted. */
    private suspend fun deleteFull(file: FileEntity): Boolean {
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            fileRepository.markTrashed(file.resourceId, now)
            outboxRepository.cancelPendingCreates(file.resourceId)
            if (outboxRepository.hasSyncedCreateOperation(file.resourceId)) {
                outboxRepository.enqueueTrashResource(file.resourceId, "file")
            }
        }
        return file.uri == null || deleteDocument(file)
    }

    private suspend fun serverHolds(file: FileEntity): Boolean =
        file.hasContentServer || file.bytesUploaded == 1 || outboxRepository.hasSyncedCreateOperation(file.resourceId)

    private suspend fun keepInCloudOnly(file: FileEntity) {
        appDatabase.withTransaction {
            appDatabase.fileDao().update(
                file.copy(uri = null, syncStatus = FileStatus.CLOUD, updatedAt = System.currentTimeMillis()),
            )
            outboxRepository.enqueueReportBytes(file.resourceId, "file", false)
        }
    }

    /** Deletes the file's document and, once it is gone, its thumbnail. */
    private suspend fun deleteDocument(file: FileEntity): Boolean {
        val uri = file.uri ?: return false
        val deleted = withContext(Dispatchers.IO) {
            runCatching { DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(uri)) }.getOrDefault(false)
        }
        if (deleted) thumbnailStore.delete(file.resourceId)
        return deleted
    }
}
