package com.synovex.mobile.ui.trash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.TrashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The trash: trashed files and folders, restored or purged one by one. */
@HiltViewModel
class TrashViewModel @Inject constructor(
    private val trashRepository: TrashRepository,
) : ViewModel() {
    val files: StateFlow<List<FileEntity>> =
        trashRepository.observeTrashedFiles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val folders: StateFlow<List<FolderEntity>> =
        trashRepository.observeTrashedFolders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        refresh()
    }

    /** Brings in what was trashed on the server. */
    fun refresh() = act {
        _refreshing.value = true
        try {
            trashRepository.syncTrashFromServer()
        } finally {
            _refreshing.value = false
        }
    }

    fun restoreFile(id: String) = act { trashRepository.restoreFile(id) }
    fun restoreFolder(id: String) = act { trashRepository.restoreFolder(id) }
    fun purgeFile(id: String) = act { trashRepository.purgeFile(id) }
    fun purgeFolder(id: String) = act { trashRepository.purgeFolder(id) }

    fun clearError() {
        _error.value = null
    }

    private fun act(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: ApiException) {
                _error.value = e.message
            }
        }
    }
}
