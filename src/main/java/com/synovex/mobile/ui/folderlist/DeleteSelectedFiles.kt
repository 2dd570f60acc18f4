/*
 * Deletes files by id and reports the result through the UI state as an error message or a
 * completion flag.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.R
import com.synovex.mobile.features.saf.FileDeleter
import kotlinx.coroutines.flow.update

internal suspend fun deleteSelectedFiles(
    resourceIds: List<String>,
    viewModel: FolderListViewModel,
    mode: FileDeleter.DeleteMode,
) {
    val files = resourceIds.mapNotNull { viewModel.fileRepository.getFile(it) }
    // When none of the ids resolve to a file, it reports an error without calling the deleter.
    if (files.isEmpty()) {
        viewModel._uiState.update {
            it.copy(deleteError = viewModel.context.getString(R.string.delete_error))
        }
        return
    }

    val report = viewModel.fileDeleter.deleteFiles(files, mode)
    if (report.failed > 0) {
        viewModel._uiState.update {
            it.copy(deleteError = viewModel.context.getString(R.string.delete_error))
        }
    } else {
        viewModel._uiState.update { it.copy(deleteCompleted = true) }
    }
}
