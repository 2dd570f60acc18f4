package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FileEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Сборщик файлов для файлового вида: кладёт список файлов в состояние.
 */
internal class FilesCollector(
    private val viewModel: FolderListViewModel,
) : FlowCollector<List<FileEntity>> {
    override suspend fun emit(value: List<FileEntity>) {
        // Replaces the whole list; update's compare-and-set retry keeps concurrent changes to
        // other fields.
        viewModel._uiState.update { it.copy(files = value) }
    }
}
