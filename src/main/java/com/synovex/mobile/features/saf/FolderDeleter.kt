package com.synovex.mobile.features.saf

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.features.thumbnails.ThumbnailStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes folders with everything under them, on this device, in the cloud, or both. A full
 * delete trashes the rows first and is undone when the folder's document cannot be deleted.
 */
@Singleton
class FolderDeleter @Inject constructor(
    @ApplicationContext private val context: Context,
    val folderRepository: FolderRepository,
    val fileRepository: FileRepository,
    val outboxRepository: OutboxRepository,
    private val appDatabase: AppDatabase,
    private val thumbnailStore: ThumbnailStore,
) {
    private val fileDeleter = FileDeleter(context, fileRepository, outboxRepository, appDatabase, thumbnailStore)

    /** The live files and sub-folders under a folder, captured before it is deleted. */
    class FolderTree(val files: List<FileEntity>, val folders: List<FolderEntity>)

    suspend fun deleteFolders(folders: List<FolderEntity>, mode: FileDeleter.DeleteMode): DeleteReport {
        val succeeded = Ref.IntRef()
        val failed = Ref.IntRef()
        deleteFoldersInOrder(folders, mode, this, succeeded, failed)
        return DeleteReport(succeeded.element, failed.element)
    }

    /** The documents go; what the server holds stays as cloud-only copies, the rest goes to the trash. */
    suspend fun deleteLocally(folder: FolderEntity): Boolean {
        if (folder.uri == null) return false
        val tree = capture(folder)
        fileDeleter.deleteFiles(tree.files.filter { it.uri != null }, FileDeleter.DeleteMode.LOCALLY)
        // The files' documents and thumbnails are FileDeleter's; only the folders are left to delete.
        if (!deletePhysically(folder, FolderTree(emptyList(), tree.folders))) return false
        val now = System.currentTimeMillis()
        appDatabase.withTransaction {
            for (f in tree.folders + folder) {
                if (outboxRepository.hasSyncedCreateOperation(f.resourceId)) {
                    appDatabase.folderDao().update(f.copy(uri = null, updatedAt = now))
                } else {
                    folderRepository.markTrashed(f.resourceId, now)
                    outboxRepository.cancelPendingCreates(f.resourceId)
                }
            }
        }
        return true
    }

    /** The server trashes the folder; this device keeps its copy. */
    suspend fun deleteInCloud(folder: FolderEntity): Boolean {
        if (!outboxRepository.hasSyncedCreateOperation(folder.resourceId)) return false
        appDatabase.withTransaction { outboxRepository.enqueueTrashResource(folder.resourceId, "folder") }
        return true
    }

    /** Trashes the folder and its tree here and on the server, then deletes the documents. */
    suspend fun deleteFull(folder: FolderEntity): Boolean {
        val tree = capture(folder)
        val now = System.currentTimeMillis()
        appDatabase.withTransaction { deleteFullTree(this, folder, tree, now) }
        if (folder.uri == null || deletePhysically(folder, tree)) return true
        appDatabase.withTransaction { restoreTree(tree, this, System.currentTimeMillis(), folder.resourceId) }
        return false
    }

    suspend fun treeMarkTrashed(entity: FolderEntity, tree: FolderTree, now: Long) {
        for (file in tree.files) {
            fileRepository.markTrashed(file.resourceId, now)
            outboxRepository.cancelPendingCreates(file.resourceId)
        }
        for (folder in tree.folders + entity) {
            folderRepository.markTrashed(folder.resourceId, now)
            outboxRepository.cancelPendingCreates(folder.resourceId)
        }
        if (outboxRepository.hasSyncedCreateOperation(entity.resourceId)) {
            outboxRepository.enqueueTrashResource(entity.resourceId, "folder")
        }
    }

    private suspend fun capture(root: FolderEntity): FolderTree {
        val files = mutableListOf<FileEntity>()
        val folders = mutableListOf<FolderEntity>()
        val pending = ArrayDeque(listOf(root))
        while (pending.isNotEmpty()) {
            val folder = pending.removeFirst()
            files += fileRepository.getFilesInFolderAll(folder.resourceId).filter { it.trashedAt == null }
            val children = folderRepository.getChildrenAll(folder.resourceId).filter { it.trashedAt == null }
            folders += children
            pending += children
        }
        return FolderTree(files, folders)
    }

    /** Deletes the documents deepest first, the folder last; true when the folder's document is gone. */
    private suspend fun deletePhysically(root: FolderEntity, tree: FolderTree): Boolean = withContext(Dispatchers.IO) {
        val depth = mutableMapOf(root.resourceId to 0)
        for (f in tree.folders) depth[f.resourceId] = (depth[f.parentResourceId] ?: 0) + 1
        val entries = tree.files.mapNotNull { f -> f.uri?.let { it to (depth[f.folderResourceId] ?: 0) + 1 } } +
            tree.folders.mapNotNull { f -> f.uri?.let { it to depth.getValue(f.resourceId) } }
        for ((uri, _) in entries.sortedWith(DeleteTreePhysicallyComparator())) delete(uri)
        tree.files.forEach { thumbnailStore.delete(it.resourceId) }
        root.uri?.let { delete(SafUris.toDocumentUri(it).toString()) } ?: true
    }

    private fun delete(uri: String): Boolean =
        runCatching { DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(uri)) }.getOrDefault(false)
}
