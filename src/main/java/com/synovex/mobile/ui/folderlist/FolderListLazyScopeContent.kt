/*
 * Holds the folder list's state and callbacks. When it is invoked as LazyListScope content, it
 * hands them, together with that scope, to folderListScreenLazy, which adds the list's items.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.lazy.LazyListScope
import com.synovex.mobile.ui.components.SelectionState

/* Content of the folder list's lazy column; forwards the captured state to the list builder. */
internal class FolderListLazyScopeContent(
    private val showFolders: Boolean,
    private val showFiles: Boolean,
    private val query: String,
    private val folders: List<Folder>,
    private val files: List<FileItem>,
    private val selecting: Boolean,
    private val showEmpty: Boolean,
    private val onBack: () -> Unit,
    private val title: String,
    private val onCreate: () -> Unit,
    private val selection: SelectionState,
    private val onOpenFolder: (String) -> Unit,
    private val onOpenFile: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The order differs from the constructor: onBack follows showEmpty and selection follows
        // onCreate. It must match folderListScreenLazy, and the scope goes last.
        folderListScreenLazy(showFolders, showFiles, query, folders, files, selecting, showEmpty, onBack, title, onCreate, selection, onOpenFolder, onOpenFile, scope)
    }
}
