/*
 * Replaces subFoldersForShare in the UI state with each received subfolder list.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FolderEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector для [subFoldersForShare] (ручной FlowCollector). */
internal class SubFoldersCollector(
    private val viewModel: FolderListViewModel,
) : FlowCollector<List<FolderEntity>> {
    override suspend fun emit(value: List<FolderEntity>) {
        // update swaps the state atomically, so concurrent writes to other fields are kept.
        viewModel._uiState.update { it.copy(subFoldersForShare = value) }
    }
}
