/*
 * Composables and one plain function for deleting selected files. A dropdown button lets the user
 * pick one of three DeleteMode values. reviewDelete counts how many files, by their syncStatus
 * string, the chosen mode would only partly affect. Two dialogs show either a plain confirmation
 * or a warning built from that count. No state is shared: each piece reports the user's choice
 * only through callbacks, so the order in which the dialogs appear is up to the caller.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.features.saf.FileDeleter.DeleteMode
import com.synovex.mobile.ui.theme.navItemShape

/**
 * A button that opens a menu of delete modes. The only local state is whether the menu is open,
 * and the chosen mode goes out through onModeSelected.
 */
@Composable
fun DeleteDropdownButton(
    enabled: Boolean,
    onModeSelected: (DeleteMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the open flag through configuration changes such as rotation, so an
    // open menu stays open.
    var deleteMenuOpen by rememberSaveable { mutableStateOf(false) }
    // When disabled, the button uses neutral surface colours instead of error colours, so it does
    // not look destructive.
    val deleteColor = if (enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
    val deleteContainer = if (enabled) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surfaceVariant
    val deleteLabel = stringResource(R.string.delete)
    Box(modifier = modifier) {
        // The click handler checks enabled again, on top of the Surface's own enabled flag, so a
        // disabled button never sets the menu open.
        Surface(
            onClick = { if (enabled) deleteMenuOpen = true },
            enabled = enabled,
            shape = navItemShape,
            color = deleteContainer,
        ) {
            // The size is fixed at 88 by 48 dp, and the label is limited to one line with an
            // ellipsis, so a long translation is cut off instead of growing the button.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(width = 88.dp, height = 48.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = deleteLabel,
                        tint = deleteColor,
                        modifier = Modifier.size(20.dp),
                    )
                    Text(
                        text = deleteLabel,
                        color = deleteColor,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        tint = deleteColor,
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
        // The menu sits inside the same Box as the Surface, so it opens anchored to the button.
        DropdownMenu(
            expanded = deleteMenuOpen,
            onDismissRequest = { deleteMenuOpen = false }
        ) {
            // Each item sets the menu closed before calling onModeSelected. The menu is then
            // dismissed on the next recomposition, whatever the callback goes on to show.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_local_only)) },
                leadingIcon = { Icon(Icons.Filled.PhoneAndroid, contentDescription = null) },
                onClick = {
                    deleteMenuOpen = false
                    onModeSelected(DeleteMode.LOCALLY)
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_cloud_only)) },
                leadingIcon = { Icon(Icons.Filled.Cloud, contentDescription = null) },
                onClick = {
                    deleteMenuOpen = false
                    onModeSelected(DeleteMode.IN_CLOUD)
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_both)) },
                leadingIcon = { Icon(Icons.Filled.DeleteForever, contentDescription = null) },
                onClick = {
                    deleteMenuOpen = false
                    onModeSelected(DeleteMode.FULL)
                }
            )
        }
    }
}

/**
 * Asks the user to confirm deleting count items; count is passed as a format argument to the title
 * string. Tapping outside or pressing back calls onDismiss, the same as Cancel.
 */
@Composable
fun DeleteConfirmDialog(
    count: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error) },
        title = { Text(stringResource(R.string.delete_confirm_title, count), style = MaterialTheme.typography.headlineSmall) },
        text = { Text(stringResource(R.string.delete_confirm_msg)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    )
}

// Counts the files whose sync status does not fit the chosen delete mode.
fun reviewDelete(files: List<FileEntity>, mode: DeleteMode): DeleteReview {
    // Only the exact, case-sensitive strings "local" and "cloud" are counted. For files with
    // statuses "local", "cloud" and one other value, IN_CLOUD gives 1, LOCALLY gives 1 and FULL
    // gives 2. The when has no else branch, so it compiles only while it covers every DeleteMode.
    val incompatible = when (mode) {
        DeleteMode.IN_CLOUD -> files.count { it.syncStatus == "local" }
        DeleteMode.LOCALLY -> files.count { it.syncStatus == "cloud" }
        DeleteMode.FULL -> files.count {
            it.syncStatus == "local" || it.syncStatus == "cloud"
        }
    }
    // The total is the size of the whole list, compatible files included, so an empty list gives a
    // total of 0 and an incompatible count of 0.
    return DeleteReview(mode, files.size, incompatible)
}

/**
 * Warns that some selected files will only be partly handled, and lets the user go on or cancel.
 */
@Composable
fun DeleteWarningDialog(
    review: DeleteReview,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The message is chosen by the files that are incompatible, not by the mode. For IN_CLOUD
    // these are local-only files, so it uses the local-only message. Each message gets the
    // incompatible count first and the total second, for example 2 and 5.
    val message = when (review.mode) {
        DeleteMode.IN_CLOUD -> stringResource(R.string.delete_warning_local_only_msg, review.incompatibleCount, review.total)
        DeleteMode.LOCALLY -> stringResource(R.string.delete_warning_cloud_only_msg, review.incompatibleCount, review.total)
        DeleteMode.FULL -> stringResource(R.string.delete_warning_one_side_only_msg, review.incompatibleCount, review.total)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error) },
        title = { Text(stringResource(R.string.delete_warning_title)) },
        text = { Text(message, style = MaterialTheme.typography.bodyMedium) },
        confirmButton = {
            TextButton(onClick = onContinue) { Text(stringResource(R.string.continue_anyway)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    )
}
