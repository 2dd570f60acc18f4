/*
 * Maps a folder id to its repository subfolder flow and forwards each list to the collector.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FolderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Лямбда flatMapLatest для [subFoldersForShare]. */
internal class SubFoldersFlatMapLambda(private val viewModel: FolderListViewModel) {
    suspend fun invoke(
        collector: FlowCollector<List<FolderEntity>>,
        id: String?,
    ) {
        val source: Flow<List<FolderEntity>> =
            if (id == null) {
                // A null id emits a single empty list and then completes.
                flowOf(emptyList())
            } else {
                viewModel.folderRepository.observeSubFolders(id)
            }
        // Suspends until the source completes or the calling coroutine is cancelled.
        collector.emitAll(source)
    }
}
