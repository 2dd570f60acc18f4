/*
 * Stores the view model's isShareableTarget result for each received id in the UI state.
 */
package com.synovex.mobile.ui.folderlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector признака isShareableTarget в состоянии (ручной FlowCollector). */
internal class ShareableTargetCollector(
    private val viewModel: FolderListViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // update may rerun this lambda under contention, repeating the isShareableTarget call.
        viewModel._uiState.update { it.copy(isShareableTarget = viewModel.isShareableTarget(value)) }
    }
}
