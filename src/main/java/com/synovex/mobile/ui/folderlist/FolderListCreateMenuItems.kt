/*
 * Renders three entries for a create dropdown menu. Each click first sets the shared
 * showCreateMenu flag to false to close the menu, then starts its own action: the scan callback,
 * showing the note dialog, or launching a picker.
 */
package com.synovex.mobile.ui.folderlist

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Keeps no state of its own. The two MutableState flags belong to the caller, which reads them to
 * decide when the menu and the dialog are shown.
 */
internal class FolderListCreateMenuItems(
    private val showCreateMenu: MutableState<Boolean>,
    private val onOpenScan: () -> Unit,
    private val showNoteDialog: MutableState<Boolean>,
    private val pickWatchLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenuItem(
            text = { Text("Scan to PDF") },
            onClick = {
                showCreateMenu.value = false
                onOpenScan()
            },
            leadingIcon = { Icon(Icons.Filled.DocumentScanner, null) },
        )
        DropdownMenuItem(
            text = { Text("New markdown note") },
            onClick = {
                showCreateMenu.value = false
                showNoteDialog.value = true
            },
            leadingIcon = { Icon(Icons.Filled.EditNote, null) },
        )
        // Launches with a null input. The picked Uri goes to the callback registered with the
        // launcher, not to this item.
        DropdownMenuItem(
            text = { Text("Watch folder for new files") },
            onClick = {
                showCreateMenu.value = false
                pickWatchLauncher.launch(null)
            },
            leadingIcon = { Icon(Icons.Filled.CreateNewFolder, null) },
        )
    }
}
