package com.synovex.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.features.saf.FileDeleter.DeleteMode

/**
 * The delete button of a selection bar: a mode, then the warning when [reviewDelete] finds files
 * that do not fit it, then the confirmation.
 */
@Composable
fun SelectionDeleteButton(files: List<FileEntity>, count: Int, onDelete: (DeleteMode) -> Unit) {
    var review by remember { mutableStateOf<DeleteReview?>(null) }
    var confirming by remember { mutableStateOf(false) }
    DeleteDropdownButton(enabled = count > 0, onModeSelected = { mode ->
        review = reviewDelete(files, mode)
        confirming = review?.hasWarning == false
    })
    val current = review ?: return
    if (confirming) {
        DeleteConfirmDialog(count, onConfirm = { review = null; onDelete(current.mode) }, onDismiss = { review = null })
    } else {
        DeleteWarningDialog(current, onContinue = { confirming = true }, onDismiss = { review = null })
    }
}

/** Folders as a tree, each after its parent, for a move target picker. */
fun flattenFolders(folders: List<FolderEntity>): List<FolderEntry> {
    val byParent = folders.groupBy { it.parentResourceId }
    val ids = folders.map { it.resourceId }.toSet()
    fun walk(folder: FolderEntity, depth: Int): List<FolderEntry> =
        listOf(FolderEntry(folder, depth)) + byParent[folder.resourceId].orEmpty().sortedBy { it.name }.flatMap { walk(it, depth + 1) }
    return folders.filter { it.parentResourceId !in ids }.sortedBy { it.name }.flatMap { walk(it, 0) }
}

/** Picks the folder that the selected files move into: the folders of the phone. */
@Composable
fun MoveTargetDialog(folders: List<FolderEntity>, onPick: (FolderEntity) -> Unit, onDismiss: () -> Unit) {
    val entries = remember(folders) { flattenFolders(folders.filter { it.uri != null && it.trashedAt == null }) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.move_pick_title)) },
        text = {
            if (entries.isEmpty()) Text(stringResource(R.string.move_files_empty))
            LazyColumn {
                items(entries) { entry ->
                    Text(
                        entry.folder.name,
                        Modifier.fillMaxWidth().clickable { onPick(entry.folder) }.padding(start = (16 * entry.depth).dp, top = 12.dp, bottom = 12.dp),
                    )
                }
            }
        },
    )
}
