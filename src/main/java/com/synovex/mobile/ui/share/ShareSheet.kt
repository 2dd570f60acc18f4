package com.synovex.mobile.ui.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R

private val ACCESS_OPTIONS = listOf(
    AccessOption(R.string.share_access_viewer, ShareAccessLevel.VIEWER),
    AccessOption(R.string.share_access_commenter, ShareAccessLevel.COMMENTER),
    AccessOption(R.string.share_access_editor, ShareAccessLevel.EDITOR),
)

/**
 * Who has access to a file or folder and how: grants, share links, copies, groups, and a pasted
 * link to open. Changes go through the outbox and reach the server with the next sync.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSheet(resourceId: String, resourceType: String, name: String, onDismiss: () -> Unit, viewModel: ShareViewModel = hiltViewModel()) {
    LaunchedEffect(resourceId) { viewModel.load(resourceId, resourceType) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val clipboard = LocalClipboardManager.current
    var confirm by remember { mutableStateOf<Triple<Int, String, () -> Unit>?>(null) }
    var copied by remember { mutableStateOf(false) }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(stringResource(R.string.share_title, name), style = MaterialTheme.typography.titleMedium)
            if (state.pendingCount > 0) Text(stringResource(R.string.share_pending, state.pendingCount), color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (state.enqueued) Text(stringResource(R.string.share_enqueued), color = MaterialTheme.colorScheme.primary)
            (state.error ?: state.actionError)?.let { Text(stringResource(errorText(it)), color = MaterialTheme.colorScheme.error) }
            state.loadError?.let {
                Text(stringResource(R.string.share_error_load), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = viewModel::refresh) { Text(stringResource(R.string.share_retry)) }
            }

            Section(R.string.share_section_grants)
            if (state.shares.isEmpty()) Text(stringResource(R.string.share_empty_grants))
            for (grant in state.shares) {
                Text(if (grant.expired) "${grant.username} · ${stringResource(R.string.share_expired)}" else grant.username)
                AccessChoice(grant.access) { viewModel.changeAccess(grant, it) }
                TextButton(onClick = { confirm = Triple(R.string.share_revoke_confirm, grant.username) { viewModel.changeAccess(grant, null) } }) { Text(stringResource(R.string.share_revoke)) }
            }

            Section(R.string.share_section_add)
            var username by remember { mutableStateOf("") }
            var access by remember { mutableStateOf(ShareAccessLevel.VIEWER) }
            OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(stringResource(R.string.share_username_hint)) })
            AccessChoice(access) { access = it }
            TextButton(onClick = { viewModel.clearErrors(); viewModel.shareWithUser(username, access) }, enabled = username.isNotBlank() && !state.sharing) {
                Text(stringResource(R.string.share_submit))
            }

            Section(R.string.share_section_links)
            if (state.links.isEmpty()) Text(stringResource(R.string.share_empty_links))
            state.lastCreatedLink?.let { Text(stringResource(R.string.share_link_created, it.url)) }
            for (link in state.links) {
                Text("${link.url} · ${link.access}")
                link.expiresAt?.let { Text(stringResource(R.string.share_link_expires, it), style = MaterialTheme.typography.bodySmall) }
                Row {
                    TextButton(onClick = { clipboard.setText(AnnotatedString(link.url)); copied = true }) { Text(stringResource(R.string.share_link_copy)) }
                    TextButton(onClick = { confirm = Triple(R.string.share_link_revoke_confirm, link.url) { viewModel.revokeLink(link.token) } }) { Text(stringResource(R.string.share_revoke)) }
                }
            }
            if (copied) Text(stringResource(R.string.share_link_copied))
            TextButton(onClick = { viewModel.createLink(access) }) { Text(stringResource(R.string.share_link_create)) }

            Section(R.string.share_section_copies)
            if (state.placements.isEmpty()) Text(stringResource(R.string.share_empty_copies))
            for (placement in state.placements) {
                val where = if (placement.onServer) stringResource(R.string.share_copy_server) else stringResource(R.string.share_copy_device, placement.deviceId.orEmpty())
                Text("$where · ${stringResource(if (placement.hasBytes) R.string.share_copy_present else R.string.share_copy_absent)}")
            }

            Section(R.string.share_section_groups)
            state.groupError?.let { Text(stringResource(errorText(it)), color = MaterialTheme.colorScheme.error) }
            if (state.groups.isEmpty()) Text(stringResource(R.string.share_empty_groups))
            for (group in state.groups) {
                val role = stringResource(if (group.isOwner) R.string.share_group_role_owner else R.string.share_group_role_member)
                Text("${group.name} · $role · ${stringResource(R.string.share_group_members, group.members.size)}", style = MaterialTheme.typography.titleSmall)
                for (member in group.members) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(member.username, Modifier.weight(1f))
                        if (group.isOwner) TextButton(onClick = { viewModel.removeMember(group.id, member.id) }) { Text(stringResource(R.string.share_revoke)) }
                    }
                }
                Row {
                    TextButton(onClick = { viewModel.shareWithGroup(group, access) }) { Text(stringResource(R.string.share_group_share)) }
                    if (group.isOwner) {
                        TextButton(onClick = { viewModel.addMember(group.id, username) }, enabled = username.isNotBlank()) { Text(stringResource(R.string.share_group_add)) }
                        TextButton(onClick = { confirm = Triple(R.string.share_group_delete_confirm, group.name) { viewModel.deleteGroup(group.id) } }) { Text(stringResource(R.string.share_group_delete)) }
                    }
                }
            }
            var groupName by remember { mutableStateOf("") }
            OutlinedTextField(groupName, { groupName = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(stringResource(R.string.share_group_name_hint)) })
            TextButton(onClick = { viewModel.createGroup(groupName); groupName = "" }, enabled = groupName.isNotBlank()) { Text(stringResource(R.string.share_group_create)) }

            Section(R.string.share_section_open_link)
            var pasted by remember { mutableStateOf("") }
            OutlinedTextField(pasted, { pasted = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(stringResource(R.string.share_open_link_hint)) })
            TextButton(onClick = { viewModel.resolveLink(pasted) }, enabled = pasted.isNotBlank() && !state.resolving) { Text(stringResource(R.string.share_open_link_button)) }
            state.resolvedLink?.let { Text(stringResource(R.string.share_resolved_hint, it.name, it.access)) }
            state.resolveError?.let {
                val message = when (it) {
                    "INVALID" -> R.string.share_error_link_invalid
                    "NOT_FOUND" -> R.string.share_error_link_not_found
                    else -> R.string.share_error_link_failed
                }
                Text(stringResource(message), color = MaterialTheme.colorScheme.error)
            }
        }
    }

    confirm?.let { (message, what, action) ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            confirmButton = { TextButton(onClick = { confirm = null; action() }) { Text(stringResource(R.string.share_confirm)) } },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text(stringResource(R.string.share_cancel)) } },
            text = { Text(stringResource(message, what)) },
        )
    }
}

@Composable
private fun Section(title: Int) {
    HorizontalDivider(Modifier.padding(top = 8.dp))
    Text(stringResource(title), style = MaterialTheme.typography.titleSmall)
}

/** The three access levels; the chosen one is marked. */
@Composable
private fun AccessChoice(selected: String, onSelect: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (option in ACCESS_OPTIONS) FilterChip(option.value == selected, { onSelect(option.value) }, { Text(stringResource(option.labelRes)) })
    }
}

private fun errorText(code: String): Int = when (code) {
    "NOT_FOUND" -> R.string.share_error_not_found
    "FORBIDDEN" -> R.string.share_error_forbidden
    else -> R.string.share_error_generic
}
