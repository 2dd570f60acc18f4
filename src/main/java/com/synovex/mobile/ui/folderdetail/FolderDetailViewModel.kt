package com.synovex.mobile.ui.folderdetail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.R
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.features.saf.FileDeleter
import com.synovex.mobile.features.saf.FileMover
import com.synovex.mobile.features.saf.SafFolderCreator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Makes [name] on the device inside [parent] and records it; returns the message of what went
 * wrong, or null. A folder only in the cloud cannot hold one.
 */
internal suspend fun createSubFolder(
    parent: FolderEntity?,
    name: String,
    safFolderCreator: SafFolderCreator,
    folderRepository: FolderRepository,
): Int? {
    val parentUri = parent?.uri ?: return if (parent != null) R.string.new_folder_cloud_only else R.string.new_folder_error
    val created = safFolderCreator.createFolder(parentUri, name) ?: return R.string.new_folder_error
    folderRepository.createFolder(name, parent.resourceId, created.toString())
    return null
}

data class FolderDetailUiState(
    val folder: FolderEntity? = null,
    val canShare: Boolean = false,
    val subFolders: List<FolderEntity> = emptyList(),
    val files: List<FileEntity> = emptyList(),
    val isRefreshing: Boolean = false,
    val error: String? = null,
)

/** One folder, opened by the `folderId` route argument: its sub-folders and files. */
@HiltViewModel
class FolderDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val folderRepository: FolderRepository,
    private val fileRepository: FileRepository,
    private val tokenProvider: TokenProvider,
    private val safFolderCreator: SafFolderCreator,
    private val fileMover: FileMover,
    private val fileDeleter: FileDeleter,
    private val activeUserStore: ActiveUserStore,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    private val folderId: String = checkNotNull(savedStateHandle[FOLDER_ID])

    private val _uiState = MutableStateFlow(FolderDetailUiState())
    val uiState: StateFlow<FolderDetailUiState> = _uiState.asStateFlow()

    /** Where the selected files can move to. */
    val allFolders: StateFlow<List<FolderEntity>> = folderRepository.observeAllFolders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            val folder = folderRepository.getFolder(folderId)
            val canShare = tokenProvider.current != null && folderRepository.isOwnedByActiveUser(folderId)
            _uiState.update { it.copy(folder = folder, canShare = canShare) }
        }
        viewModelScope.launch {
            combine(folderRepository.observeSubFolders(folderId), fileRepository.observeFiles(folderId)) { folders, files -> folders to files }
                .collect { (folders, files) -> _uiState.update { it.copy(subFolders = folders, files = files) } }
        }
        refresh()
    }

    /** Brings in what the server holds in this folder. */
    fun refresh() {
        if (tokenProvider.current == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true, error = null) }
            val error = try {
                fileRepository.refreshFolderFromServer(folderId)
                null
            } catch (e: ApiException) {
                e.message
            }
            _uiState.update { it.copy(isRefreshing = false, error = error) }
        }
    }

    /** Makes a sub-folder on the device; a folder only in the cloud cannot hold one. */
    fun createFolder(name: String) {
        viewModelScope.launch {
            createSubFolder(_uiState.value.folder, name, safFolderCreator, folderRepository)?.let { error ->
                _uiState.update { it.copy(error = context.getString(error)) }
            }
        }
    }

    fun moveFiles(resourceIds: List<String>, targetFolderId: String) {
        viewModelScope.launch { fileMover.moveFiles(resourceIds, targetFolderId) }
    }

    fun deleteFiles(resourceIds: List<String>, mode: FileDeleter.DeleteMode) {
        viewModelScope.launch {
            val report = fileDeleter.deleteFiles(resourceIds.mapNotNull { fileRepository.getFile(it) }, mode)
            if (report.failed > 0) _uiState.update { it.copy(error = context.getString(R.string.delete_error)) }
        }
    }

    companion object {
        const val FOLDER_ID = "folderId"
    }
}
