package com.synovex.mobile.features.sync

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.ShareRepository
import com.synovex.mobile.data.repository.TrashRepository
import com.synovex.mobile.domain.SyncConflict
import com.synovex.mobile.domain.SyncConflictStore
import com.synovex.mobile.features.ocr.OcrAutoWorker
import com.synovex.mobile.features.saf.FileDeleter
import com.synovex.mobile.features.saf.FolderDeleter
import com.synovex.mobile.features.saf.safDisplayName
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs the sync machinery for the whole app: scans the watched folders, schedules the workers and
 * pulls what the server changed, and reports the outbox for the status pill and sheet.
 */
@HiltViewModel
class SyncViewModel @Inject constructor(
    private val deviceSync: DeviceSync,
    private val folderRepository: FolderRepository,
    private val pendingOperationDao: PendingOperationDao,
    private val shareRepository: ShareRepository,
    private val trashRepository: TrashRepository,
    private val conflictStore: SyncConflictStore,
    private val fileDeleter: FileDeleter,
    private val folderDeleter: FolderDeleter,
    private val tokenProvider: TokenProvider,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {
    data class SyncStatus(
        val syncing: Boolean = false,
        val pending: Int = 0,
        val failed: Int = 0,
        val operations: List<PendingOperationEntity> = emptyList(),
        val conflicts: List<SyncConflict> = emptyList(),
    )

    private val syncing = MutableStateFlow(false)

    val syncStatus: StateFlow<SyncStatus> = combine(
        syncing,
        pendingOperationDao.observeCount(PendingOperationEntity.STATUS_PENDING),
        pendingOperationDao.observeCount(PendingOperationEntity.STATUS_FAILED),
        pendingOperationDao.observeRecent(RECENT_OPERATIONS),
        conflictStore.conflicts,
    ) { syncing, pending, failed, operations, conflicts -> SyncStatus(syncing, pending, failed, operations, conflicts) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SyncStatus())

    private var started = false
    private var syncJob: Job? = null

    /**
     * Starts the machinery once, and on every call (each sign-in or sign-out) syncs again unless
     * a sync is already running.
     */
    fun ensureStarted() {
        if (!started) {
            started = true
            viewModelScope.launch { conflictStore.load() }
            RetentionWorker.enqueuePeriodic(appContext)
            // Every new outbox operation gets sent.
            viewModelScope.launch {
                pendingOperationDao.observeCount(PendingOperationEntity.STATUS_PENDING)
                    .filter { it > 0 }
                    .collect { OutboxSyncWorker.enqueue(appContext) }
            }
        }
        syncNow()
    }

    /** Scans and sends now; asked while a sync runs, it runs again after it, for what came since. */
    fun syncNow() {
        val running = syncJob
        syncJob = viewModelScope.launch {
            running?.join()
            syncing.value = true
            runCatching { deviceSync.syncAll() }.onFailure { Timber.w(it, "device sync failed") }
            OutboxSyncWorker.enqueue(appContext)
            BytesUploadWorker.enqueue(appContext)
            DownloadWorker.enqueue(appContext)
            OcrAutoWorker.enqueue(appContext)
            if (tokenProvider.current != null) {
                runCatching { shareRepository.syncPermissions() }.onFailure { Timber.d(it, "permissions not refreshed") }
                runCatching { trashRepository.syncTrashFromServer() }.onFailure { Timber.d(it, "trash not refreshed") }
            }
            syncing.value = false
        }
    }

    private val _importedFiles = MutableStateFlow<Int?>(null)

    /** How many files the last watched folder brought in; null until one is added. */
    val importedFiles: StateFlow<Int?> = _importedFiles.asStateFlow()

    /** Starts watching the picked tree: keeps access to it, records it, and scans it at once. */
    fun watchFolder(treeUri: Uri) {
        viewModelScope.launch {
            syncing.value = true
            runCatching {
                appContext.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            val name = treeUri.safDisplayName(appContext) ?: DocumentsContract.getTreeDocumentId(treeUri)
            val root = folderRepository.addSafRoot(treeUri.toString(), name)
            _importedFiles.value = runCatching { deviceSync.syncRoot(root) }.onFailure { Timber.w(it, "watched folder scan failed") }.getOrDefault(0)
            syncing.value = false
            BytesUploadWorker.enqueue(appContext)
            OcrAutoWorker.enqueue(appContext)
        }
    }

    fun clearConflicts() {
        viewModelScope.launch { conflictStore.clear() }
    }

    private companion object {
        const val RECENT_OPERATIONS = 50
    }
}
