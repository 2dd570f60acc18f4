/*
 * Deletes the chosen folders and files in one pass. It adds up the failures from both deleters,
 * then sets either deleteError or deleteCompleted.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.R
import com.synovex.mobile.features.saf.FileDeleter
import kotlinx.coroutines.flow.update

internal suspend fun deleteFolderSelection(
    folderIds: List<String>,
    viewModel: FolderListViewModel,
    mode: FileDeleter.DeleteMode,
    fileIds: List<String>,
) {
    var failed = 0

    // Ids with no repository entry are dropped, so they add nothing to the failure count.
    val folders = folderIds.mapNotNull { viewModel.folderRepository.getFolder(it) }
    if (folders.isNotEmpty()) {
        failed += viewModel.folderDeleter.deleteFolders(folders, mode).failed
    }

    val files = fileIds.mapNotNull { viewModel.fileRepository.getFile(it) }
    if (files.isNotEmpty()) {
        failed += viewModel.fileDeleter.deleteFiles(files, mode).failed
    }

    // A single failure anywhere reports an error; for example, 0 failed folders plus 1 failed file
    // gives failed = 1.
    if (failed > 0) {
        viewModel._uiState.update {
            it.copy(deleteError = viewModel.context.getString(R.string.delete_error))
        }
    } else {
        viewModel._uiState.update { it.copy(deleteCompleted = true) }
    }
}
