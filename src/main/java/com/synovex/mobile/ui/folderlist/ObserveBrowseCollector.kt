/*
 * Collects browse ids and sets the shown folder name. A null id clears the name; otherwise the
 * name comes from the repository, or is null when the folder is absent.
 */
package com.synovex.mobile.ui.folderlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveBrowseCollector(private val viewModel: FolderListViewModel) : FlowCollector<String?> {
    override suspend fun emit(browseId: String?) {
        // Each emission resets the browse id to null, both here and in the UI state, whatever id
        // arrives.
        viewModel._browseFolderId.value = null

        if (browseId == null) {
            viewModel._uiState.update {
                it.copy(
                    browseFolderId = null,
                    browseFolderName = null,
                )
            }
            return
        }

        val folder = viewModel.folderRepository.getFolder(browseId)
        viewModel._uiState.update {
            it.copy(
                browseFolderId = null,
                browseFolderName = folder?.name,
            )
        }
    }
}
