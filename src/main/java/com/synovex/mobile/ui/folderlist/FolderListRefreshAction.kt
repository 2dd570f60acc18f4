/*
 * Wraps the view model's refresh in a callable action that callers invoke without it.
 */
package com.synovex.mobile.ui.folderlist

internal fun interface FolderListRefreshAction {
    operator fun invoke()
}

@Suppress("FunctionName")
internal fun FolderListRefreshAction(viewModel: FolderListViewModel): FolderListRefreshAction = FolderListRefreshAction {
    viewModel.refresh()
}
