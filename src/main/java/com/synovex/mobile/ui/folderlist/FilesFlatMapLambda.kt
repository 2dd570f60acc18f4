/*
 * Maps a folder id to a flow of that folder's files and forwards each list to the collector.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Лямбда flatMapLatest для списка файлов (реактивно по folderId). */
internal class FilesFlatMapLambda(private val viewModel: FolderListViewModel) {
    suspend fun invoke(
        collector: FlowCollector<List<FileEntity>>,
        id: String?,
    ) {
        val source: Flow<List<FileEntity>> =
            if (id == null) {
                // A null id emits a single empty list and then completes.
                flowOf(emptyList())
            } else {
                viewModel.fileRepository.observeFiles(id)
            }
        // Suspends until the source completes or the calling coroutine is cancelled.
        collector.emitAll(source)
    }
}
