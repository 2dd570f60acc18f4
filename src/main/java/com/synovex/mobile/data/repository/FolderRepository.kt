package com.synovex.mobile.data.repository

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

    suspend fun markTrashed(resourceId: String, now: Long) = folderDao.markTrashed(resourceId, now)
    suspend fun clearTrashed(resourceId: String, now: Long) = folderDao.clearTrashed(resourceId, now)

    fun observeTrashed(): Flow<List<FolderEntity>> = folderDao.observeTrashed()

    /** Children, trashed ones included. */
    suspend fun getChildrenAll(parentId: String): List<FolderEntity> = folderDao.getChildrenAll(parentId)

    fun observeSubFolders(parentId: String): Flow<List<FolderEntity>> = folderDao.observeChildren(parentId)

    /** The watched folders: SAF trees the user picked. */
    fun observeSafRoots(): Flow<List<FolderEntity>> = folderDao.observeSafRoots()
}
