/*
 * Shows a header pill that merges server connection state and sync queue state into one coloured
 * dot and label, and opens a bottom sheet with the detail when tapped. HeaderStatusAction collects
 * both view model flows and picks one state by a fixed priority. It also holds two saveable flags,
 * one for the sheet and one for the sync operations dialog. The sheet's queue action clears the
 * sheet flag before it sets the dialog flag, so the sheet closes as the dialog opens. The sheet
 * body stacks the server row above the sync section; its callbacks lead back to checkNow on the
 * connection view model and clearConflicts on the sync view model.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.connection.ServerConnectionStatus
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.theme.pendingDark
import com.synovex.mobile.ui.theme.pendingLight
import com.synovex.mobile.ui.theme.pillShape
import com.synovex.mobile.ui.theme.successDark
import com.synovex.mobile.ui.theme.successLight
import com.synovex.mobile.ui.theme.syncingDark
import com.synovex.mobile.ui.theme.syncingLight

/**
 * The compact header status pill (connection + sync state in one). One tap opens ONE bottom
 * sheet for all status detail — server state, a manual reconnect, and the sync queue — so status
 * hangs together in a single place. A small leading dot (spinner while syncing) marks the state.
 * Colorblind-safe: every state is also labeled with text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderStatusAction(
    syncViewModel: SyncViewModel,
    connectionStatusViewModel: ConnectionStatusViewModel,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED, and every new value recomposes the pill and any open sheet or
    // dialog.
    val connectionStatus by connectionStatusViewModel.status.collectAsStateWithLifecycle()
    val syncStatus by syncViewModel.syncStatus.collectAsStateWithLifecycle()
    // rememberSaveable keeps both flags across configuration changes such as rotation, so an open
    // sheet or queue dialog comes back afterwards.
    var showSheet by rememberSaveable { mutableStateOf(false) }
    var showQueue by rememberSaveable { mutableStateOf(false) }
    // This reads the system dark setting, not the app's colour scheme, to pick between each light
    // and dark colour pair.
    val dark = isSystemInDarkTheme()
    // State colours follow the theme (light/dark sibling pairs).
    val online = if (dark) successDark else successLight
    val pending = if (dark) pendingDark else pendingLight
    val syncing = if (dark) syncingDark else syncingLight

    // One label per state, checked in priority order. Each state differs by hue AND word (never
    // colour alone).
    val (dotColor, label, tinted) = when {
        // Branches are tried top to bottom. Local and Checking hide all sync detail, syncing beats
        // pending, and pending beats failed. Offline gets its own word only when nothing is
        // syncing, pending or failed. For example, Offline with pending = 3 shows the
        // pending-count label with an error-coloured dot, not the offline word.
        connectionStatus == ServerConnectionStatus.Local ->
            Triple(MaterialTheme.colorScheme.onSurfaceVariant, stringResource(R.string.status_local), false)
        connectionStatus == ServerConnectionStatus.Checking ->
            Triple(pending, stringResource(R.string.status_checking), false)
        // This is the only branch that sets the third value true, and that value swaps the static
        // dot for a spinner.
        syncStatus.syncing ->
            Triple(syncing, stringResource(R.string.sync_syncing), true)
        // When offline, the pending branch takes the error colour, while its text still gives the
        // count.
        syncStatus.pending > 0 ->
            Triple(
                if (connectionStatus == ServerConnectionStatus.Offline) {
                    MaterialTheme.colorScheme.error
                } else {
                    pending
                },
                // Singular wording for exactly 1 pending.
                if (syncStatus.pending == 1) {
                    stringResource(R.string.sync_pending_count_one)
                } else {
                    stringResource(R.string.sync_pending_count, syncStatus.pending)
                },
                false,
            )
        // This branch is reached only when nothing is syncing and pending is 0 or less, so
        // failures show only after the pending count is gone.
        syncStatus.failed > 0 ->
            Triple(MaterialTheme.colorScheme.error, stringResource(R.string.sync_summary_failed, syncStatus.failed), false)
        connectionStatus == ServerConnectionStatus.Offline ->
            Triple(MaterialTheme.colorScheme.error, stringResource(R.string.status_offline), false)
        else ->
            Triple(online, stringResource(R.string.status_online), false)
    }

    // This text is passed to clickable as the accessibility click label. In the modifier chain
    // below, clip comes before clickable so the ripple follows pillShape. Padding comes after
    // clickable, so the padded area is part of the tap target.
    val tapToViewLabel = stringResource(R.string.sync_tap_to_view)

    // Pill with a small state-coloured leading dot and a medium-weight label. The whole pill is
    // one tap target.
    Row(
        modifier = modifier
            .clip(pillShape)
            .clickable(role = Role.Button, onClickLabel = tapToViewLabel) { showSheet = true }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The spinner is 12dp against the dot's 8dp.
        if (tinted) {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                strokeWidth = 2.dp,
                color = dotColor,
            )
        } else {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(dotColor, CircleShape),
            )
        }
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    // The sheet is composed only while showSheet is true. The sheet state is remembered inside
    // this block, so it is thrown away on close and each opening starts fresh.
    if (showSheet) {
        val sheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
        ) {
            // The sheet gets the current values on each recomposition, so its content tracks live
            // status changes while it is open.
            StatusSheetContent(
                status = connectionStatus,
                syncStatus = syncStatus,
                onCheckNow = connectionStatusViewModel::checkNow,
                onOpenQueue = {
                    showSheet = false
                    showQueue = true
                },
                onDismiss = { showSheet = false },
            )
        }
    }

    // The dialog gets the live syncStatus, so the queue it shows updates while it is open.
    // Dismissing it only clears showQueue and does not reopen the sheet.
    if (showQueue) {
        SyncOperationsDialog(
            status = syncStatus,
            onDismiss = { showQueue = false },
            onClearConflicts = syncViewModel::clearConflicts,
        )
    }
}

/**
 * Body of the status bottom sheet: server connectivity (with a manual recheck) stacked above the
 * sync section, then a Done action. In local (skip) mode the sync section is replaced by a brief
 * note.
 */
@Composable
private fun StatusSheetContent(
    status: ServerConnectionStatus,
    syncStatus: SyncViewModel.SyncStatus,
    onCheckNow: () -> Unit,
    onOpenQueue: () -> Unit,
    onDismiss: () -> Unit,
) {
    // In Local mode the sync section is replaced by a note. The server row above still shows,
    // without its check button.
    val skip = status == ServerConnectionStatus.Local
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.status_sheet_title),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
        StatusServerRow(status, onCheckNow)
        if (skip) {
            Text(
                text = stringResource(R.string.skip_message),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // The divider is drawn only when the sync section follows it.
            HorizontalDivider()
            StatusSyncSection(syncStatus, onOpenQueue)
        }
        // Aligned to the end of the sheet.
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.action_done))
        }
    }
}

/** Server (connectivity) row: a colour+word dot status and a manual "Check now" re-probe. */
@Composable
private fun StatusServerRow(status: ServerConnectionStatus, onCheckNow: () -> Unit) {
    val dark = isSystemInDarkTheme()
    // Both when expressions have no else branch, so they must cover every ServerConnectionStatus
    // value, and a new status will not compile until it is handled here. The colours match the
    // pill's choices for the connection-only states.
    val dotColor = when (status) {
        ServerConnectionStatus.Checking -> if (dark) pendingDark else pendingLight
        ServerConnectionStatus.Online -> if (dark) successDark else successLight
        ServerConnectionStatus.Offline -> MaterialTheme.colorScheme.error
        ServerConnectionStatus.Local -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    val statusLabel = when (status) {
        ServerConnectionStatus.Online -> stringResource(R.string.status_online)
        ServerConnectionStatus.Offline -> stringResource(R.string.status_offline)
        ServerConnectionStatus.Checking -> stringResource(R.string.status_checking)
        ServerConnectionStatus.Local -> stringResource(R.string.status_local)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(dotColor, CircleShape),
        )
        // weight(1f) gives the text column all the leftover width, which pushes the check button
        // to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.settings_server),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = statusLabel,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
            )
        }
        // Check now is left out in Local mode. It is disabled while Checking, so checkNow cannot
        // be triggered again while a check is still in progress.
        if (status != ServerConnectionStatus.Local) {
            OutlinedButton(
                onClick = onCheckNow,
                enabled = status != ServerConnectionStatus.Checking,
            ) {
                Text(stringResource(R.string.action_check_now))
            }
        }
    }
}

/**
 * Sync section of the status sheet. The queue button is always present so Sync Operations is
 * consistently reachable (see [SyncOperationsDialog]).
 */
@Composable
private fun StatusSyncSection(
    syncStatus: SyncViewModel.SyncStatus,
    onOpenQueue: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(R.string.dashboard_sync_title),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // This uses the same sync priority as the pill without the connection states, and falls
        // back to the idle wording when syncing is false and both counts are zero or less.
        val summary = when {
            syncStatus.syncing -> stringResource(R.string.sync_syncing)
            syncStatus.pending > 0 ->
                // Singular wording for exactly 1 pending.
                if (syncStatus.pending == 1) {
                    stringResource(R.string.sync_pending_count_one)
                } else {
                    stringResource(R.string.sync_pending_count, syncStatus.pending)
                }

            syncStatus.failed > 0 -> stringResource(R.string.sync_summary_failed, syncStatus.failed)
            else -> stringResource(R.string.sync_idle)
        }
        // Only the failed summary is tinted.
        val summaryColor =
            if (!syncStatus.syncing && syncStatus.pending <= 0 && syncStatus.failed > 0) {
                // The condition repeats the summary's branch order, so the error tint applies
                // exactly when the failed summary was chosen. For example, pending = 2 with failed
                // = 1 shows the pending count without tint. Color.Unspecified leaves the text
                // style's own colour in place.
                MaterialTheme.colorScheme.error
            } else {
                Color.Unspecified
            }
        Text(
            text = summary,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
            color = summaryColor,
        )
        // The queue button has no enabled condition, so it stays tappable even when the queue is
        // idle and empty.
        OutlinedButton(
            onClick = onOpenQueue,
        ) { Text(stringResource(R.string.sync_view_queue)) }
    }
}
