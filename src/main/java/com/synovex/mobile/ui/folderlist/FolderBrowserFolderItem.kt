/*
 * Builds one folder row of a lazy list from a shared item list and selection state. It hands
 * FolderRow a click action that passes the folder's resourceId to onOpenBrowseFolder.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.ui.components.SelectionState

/**
 * Shows the folder at the given index as a row that opens that folder when clicked.
 */
class FolderBrowserFolderItem(
    private val items: List<FolderEntity>,
    private val selection: SelectionState,
    private val onOpenBrowseFolder: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val folder = items[index]
        // Because this is keyed on the callback and the folder, one action object is reused across
        // recompositions until either of them changes.
        val onClick = remember(
            onOpenBrowseFolder,
            folder
        ) { FolderBrowserOpenFolderAction(onOpenBrowseFolder, folder) }
        FolderRow(folder, selection, onClick)
    }
}
