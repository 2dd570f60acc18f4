/*
 * Moves browsing one level up. It looks up the current folder's parent and browses into it when
 * that parent exists and differs from the default root. Otherwise it clears the browse id and
 * shows the root's name, or no name when no root is set.
 */
package com.synovex.mobile.ui.folderlist

import kotlinx.coroutines.flow.update

internal suspend fun browseUp(current: String?, viewModel: FolderListViewModel) {
    val currentFolder = current?.let { viewModel.folderRepository.getFolder(it) }
    val parentId = currentFolder?.parentResourceId

    // A null current id or an unknown folder yields a null parentId and takes the else branch.
    // Reaching the default root also leaves browse mode, so the id becomes null rather than the
    // root id.
    if (parentId != null && parentId != viewModel._defaultRootId.value) {
        viewModel._browseFolderId.value = parentId
        val parentFolder = viewModel.folderRepository.getFolder(parentId)
        viewModel._uiState.update {
            it.copy(
                browseFolderId = parentId,
                browseFolderName = parentFolder?.name,
            )
        }
    } else {
        viewModel._browseFolderId.value = null
        val rootFolderId = viewModel._defaultRootId.value
        if (rootFolderId != null) {
            val rootFolder = viewModel.folderRepository.getFolder(rootFolderId)
            viewModel._uiState.update {
                it.copy(browseFolderId = null, browseFolderName = rootFolder?.name)
            }
        } else {
            viewModel._uiState.update {
                it.copy(browseFolderId = null, browseFolderName = null)
            }
        }
    }
}
