/*
 * Adapts the view model's selectView into a callable action, so callers can switch HomeView
 * without holding the view model.
 */
package com.synovex.mobile.ui.folderlist

internal fun interface FolderListSelectViewAction {
    operator fun invoke(view: HomeView)
}

@Suppress("FunctionName")
internal fun FolderListSelectViewAction(viewModel: FolderListViewModel): FolderListSelectViewAction =
    FolderListSelectViewAction { view ->
        viewModel.selectView(view)
    }
