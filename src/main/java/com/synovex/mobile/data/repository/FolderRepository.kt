package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.domain.GenerateId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FolderRepository @Inject constructor(
    private val folderDao: FolderDao,
    private val apiClient: ApiClient,
    private val generateId: GenerateId,
    private val activeUserStore: ActiveUserStore,
    private val appDatabase: AppDatabase,
    private val outboxRepository: OutboxRepository,
) {
    suspend fun getFolder(resourceId: String?): FolderEntity? =
        resourceId?.let { folderDao.getByResourceId(it) }

    /** Records a folder made on this device (its document at [uri]) and tells the server. */
    suspend fun createFolder(name: String, parentResourceId: String?, uri: String?): FolderEntity {
        val now = System.currentTimeMillis()
        val folder = FolderEntity(
            resourceId = generateId.newResourceId(), name = name, uri = uri, parentResourceId = parentResourceId,
            ownerId = activeUserStore.get() ?: "local", addedAt = now, updatedAt = now,
        )
        appDatabase.withTransaction {
            folderDao.insert(folder)
            outboxRepository.enqueueCreate(folder.resourceId, "folder", mapOf("name" to name, "parentId" to parentResourceId))
        }
        return folder
    }

    /** The watched folder for a picked tree, recorded once. */
    suspend fun addSafRoot(treeUri: String, name: String): FolderEntity =
        folderDao.getByUri(treeUri) ?: createFolder(name, null, treeUri)

    /** True when the active user owns the folder, so it may be shared. */
    suspend fun isOwnedByActiveUser(resourceId: String): Boolean {
        val owner = folderDao.getByResourceId(resourceId)?.ownerId ?: return false
        return owner == activeUserStore.get()
    }

    suspend fun markTrashed(resourceId: String, now: Long) = folderDao.markTrashed(resourceId, now)
    suspend fun clearTrashed(resourceId: String, now: Long) = folderDao.clearTrashed(resourceId, now)

    fun observeTrashed(): Flow<List<FolderEntity>> = folderDao.observeTrashed()

    /** Children, trashed ones included. */
    suspend fun getChildrenAll(parentId: String): List<FolderEntity> = folderDao.getChildrenAll(parentId)

    fun observeSubFolders(parentId: String): Flow<List<FolderEntity>> = folderDao.observeChildren(parentId)

    /** Every live folder, for choosing where to move files. */
    fun observeAllFolders(): Flow<List<FolderEntity>> = folderDao.observeAll()

    /** The watched folders: SAF trees the user picked. */
    fun observeSafRoots(): Flow<List<FolderEntity>> = folderDao.observeSafRoots()
}
