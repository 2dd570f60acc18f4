package com.synovex.mobile.ui.folderlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.synovex.mobile.ui.components.SelectionState

/* Recomposes the folder list with the captured arguments and change flags. */
internal class FolderListComposableContent(
    private val showFolders: Boolean,
    private val showFiles: Boolean,
    private val query: String,
    private val folders: List<Folder>,
    private val files: List<FileItem>,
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
    /**
     * Keep this order matching folderListScreenComposable. onOpenFolder and onOpenFile share a
     * type, so swapping them still compiles. The change flags and the composer's flags are forwarded exactly as
     * captured.
     */
    override fun invoke(composer: Composer, flags: Int) {
        folderListScreenComposable(showFolders, showFiles, query, folders, files, selecting, title, selection, onBack, onOpenFolder, onCreate, onOpenFile, modifier, changed, changed1, changed2, composer, flags)
    }
}
