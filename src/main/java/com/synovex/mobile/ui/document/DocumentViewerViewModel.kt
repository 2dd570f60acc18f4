package com.synovex.mobile.ui.document

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.features.saf.FileDeleter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** One file, opened by its id: shown live, deleted with a mode, or kept out of the review. */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DocumentViewerViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileDeleter: FileDeleter,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    private val resourceId = MutableStateFlow<String?>(null)

    val file: StateFlow<FileEntity?> = resourceId.filterNotNull()
        .flatMapLatest { fileRepository.observeFile(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Null while idle; true once the last action succeeded, false when it failed. */
    private val _done = MutableStateFlow<Boolean?>(null)
    val done: StateFlow<Boolean?> = _done.asStateFlow()

    fun load(id: String) {
        resourceId.value = id
    }

    fun delete(mode: FileDeleter.DeleteMode) {
        val current = file.value ?: return
        viewModelScope.launch { _done.value = fileDeleter.deleteFiles(listOf(current), mode).failed == 0 }
    }

    /** Marks the file as reviewed. */
    fun keep() {
        val current = file.value ?: return
        viewModelScope.launch {
            _done.value = runCatching { fileRepository.markProcessed(current.resourceId) }.isSuccess
        }
    }

    fun clearDone() {
        _done.value = null
    }
}
