package com.synovex.mobile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.features.sync.SyncViewModel

/** The outbox as the user sees it: recent operations with their state, and sync conflicts. */
@Composable
fun SyncOperationsDialog(
    status: SyncViewModel.SyncStatus,
    onDismiss: () -> Unit,
    onClearConflicts: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.sync_list_close)) } },
        title = { Text(stringResource(R.string.sync_list_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (status.conflicts.isNotEmpty()) {
                    Text(stringResource(R.string.sync_conflicts_title), style = MaterialTheme.typography.titleSmall)
                    status.conflicts.forEach { Text(stringResource(R.string.sync_conflict_renamed, it.serverName)) }
                    TextButton(onClick = onClearConflicts) { Text(stringResource(R.string.sync_conflicts_clear)) }
                }
                if (status.operations.isEmpty()) {
                    Text(stringResource(R.string.sync_list_empty))
                } else {
                    LazyColumn(Modifier.heightIn(max = 320.dp)) {
                        items(status.operations, key = { it.id }) { op ->
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                Text(stringResource(opLabel(op.opType)))
                                Text(stringResource(statusLabel(op.status)), color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    }
                }
            }
        },
    )
}

private fun opLabel(opType: String): Int = when (opType) {
    OutboxRepository.OP_CREATE -> R.string.sync_op_create
    OutboxRepository.OP_MOVE -> R.string.sync_op_move
    OutboxRepository.OP_TRASH, OutboxRepository.OP_PURGE -> R.string.sync_op_delete
    else -> R.string.sync_op_update
}

private fun statusLabel(status: String): Int = when (status) {
    PendingOperationEntity.STATUS_SYNCED -> R.string.sync_status_synced
    PendingOperationEntity.STATUS_FAILED -> R.string.sync_status_failed
    else -> R.string.sync_status_pending
}
