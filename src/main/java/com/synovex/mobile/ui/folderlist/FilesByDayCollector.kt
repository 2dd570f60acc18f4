package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FileEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector всех файлов: группирует их по дням и кладёт в состояние. */
internal class FilesByDayCollector(
    private val viewModel: FolderListViewModel,
) : FlowCollector<List<FileEntity>> {
    override suspend fun emit(value: List<FileEntity>) {
        // Grouping runs inside update, so it is recomputed whenever a concurrent state change
        // forces a retry.
        viewModel._uiState.update { it.copy(filesByDay = viewModel.groupFilesByDay(value)) }
    }
}
