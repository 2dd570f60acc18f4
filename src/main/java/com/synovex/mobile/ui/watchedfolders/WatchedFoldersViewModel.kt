/*
 * Exposes the repository's SAF root folders to the UI, both as the raw list flow and as a size
 * count held as state in viewModelScope.
 */
package com.synovex.mobile.ui.watchedfolders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.repository.FolderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class WatchedFoldersViewModel @Inject constructor(
    folderRepository: FolderRepository,
) : ViewModel() {

    val folders: Flow<List<FolderEntity>> = folderRepository.observeSafRoots()

    /**
     * Calls observeSafRoots a second time rather than reusing folders. Reads 0 until the first
     * list arrives, and keeps collecting for 5 seconds after the last subscriber leaves.
     */
    val count: StateFlow<Int> = folderRepository.observeSafRoots().map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
}
