/*
 * Captures every argument of folderListScreenHome, including the HomeView and the pinned folders.
 * When it is invoked with a Composer and flags, it calls the home screen again with those same
 * inputs and the captured change flags.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.synovex.mobile.ui.components.SelectionState

internal class FolderListHomeComposableContent(
    private val view: HomeView,
    private val showFolders: Boolean,
    private val showFiles: Boolean,
    private val query: String,
    private val folders: List<Folder>,
    private val files: List<FileItem>,
    private val pinned: List<FoldersApi.PinnedFolder>,
    private val selecting: Boolean,
    private val title: String,
    private val selection: SelectionState,
    private val onBack: () -> Unit,
    private val onOpenFolder: (String) -> Unit,
    private val onCreate: () -> Unit,
    private val onOpenFile: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The argument order must match folderListScreenHome. Several parameters share a type: the
        // Booleans, the two () -> Unit callbacks and the two (String) -> Unit callbacks. Swapping
        // any of them would still compile.
        folderListScreenHome(view, showFolders, showFiles, query, folders, files, pinned, selecting, title, selection, onBack, onOpenFolder, onCreate, onOpenFile, modifier, changed, changed1, changed2, composer, flags)
    }
}
