/*
 * Renders the app's settings screen as one scrollable column of rows, each with an icon, a label
 * and a current value, separated by dividers. The composable keeps no state of its own beyond the
 * remembered scroll position; every value comes in as a parameter and every tap goes back out
 * through a caller-supplied callback. The theme is mapped to a string resource, a blank server URL
 * falls back to a hint, and retention text comes from retentionLabel. The auth state decides both
 * whether the export row appears and what the account row says.
 */
package com.synovex.mobile.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Compare
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.domain.ThemePreference
import com.synovex.mobile.ui.auth.AuthState

/**
 * The settings list. Clicking the theme, server, retention, export or account row only asks for
 * that row's dialog through its callback.
 */
@Composable
internal fun SettingsContent(
    innerPadding: PaddingValues,
    theme: ThemePreference,
    onShowThemeDialog: () -> Unit,
    onOpenWatchedFolders: () -> Unit,
    onOpenTrash: () -> Unit,
    onOpenDuplicates: () -> Unit,
    onOpenDevices: () -> Unit,
    serverUrl: String,
    retentionRule: RetentionRule,
    authState: AuthState,
    onShowServerDialog: () -> Unit,
    onShowRetentionDialog: () -> Unit,
    onExport: () -> Unit,
    exportViewModel: ExportViewModel,
    onAuthRowClick: () -> Unit,
) {
    // Padding and the IME inset come before verticalScroll, so they stay fixed around the
    // scrolling content instead of scrolling away with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider()
        SettingsRow(
            icon = { Icon(Icons.Default.Palette, contentDescription = null) },
            label = stringResource(R.string.settings_theme),
            value = stringResource(
                when (theme) {
                    // The when has no else branch, so adding a constant to ThemePreference stops
                    // this from compiling until the new value is mapped to a label.
                    ThemePreference.SYSTEM -> R.string.settings_theme_system
                    ThemePreference.LIGHT -> R.string.settings_theme_light
                    ThemePreference.DARK -> R.string.settings_theme_dark
                },
            ),
        ) { onShowThemeDialog() }
        HorizontalDivider()
        SettingsRow(
            icon = { Icon(Icons.Default.FolderOpen, contentDescription = null) },
            label = stringResource(R.string.settings_watched_folders),
            value = stringResource(R.string.settings_watched_folders_hint),
            onClick = onOpenWatchedFolders,
            trailing = {
                IconButton(onClick = onOpenWatchedFolders) {
                    // The chevron calls the same onOpenWatchedFolders as the row itself, so
                    // tapping either one does the same thing. Its null content description means
                    // accessibility services skip it.
                    Icon(Icons.Default.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            },
        )
        HorizontalDivider()
        // The trash, duplicates and devices rows pass their callbacks straight through as onClick
        // and show fixed hint text rather than a current value.
        SettingsRow(
            icon = { Icon(Icons.Default.Delete, contentDescription = null) },
            label = stringResource(R.string.trash_title),
            value = stringResource(R.string.trash_hint),
            onClick = onOpenTrash,
        )
        HorizontalDivider()
        SettingsRow(
            icon = { Icon(Icons.Default.Compare, contentDescription = null) },
            label = stringResource(R.string.duplicates_title),
            value = stringResource(R.string.duplicates_hint),
            onClick = onOpenDuplicates,
        )
        HorizontalDivider()
        SettingsRow(
            icon = { Icon(Icons.Default.Devices, contentDescription = null) },
            label = stringResource(R.string.devices_title),
            value = stringResource(R.string.devices_hint),
            onClick = onOpenDevices,
        )
        HorizontalDivider()
        // ifBlank treats an empty or whitespace-only URL, for example "  ", as unset and shows the
        // hint resource instead. Any other text is shown exactly as given.
        SettingsRow(
            icon = { Icon(Icons.Default.Cloud, contentDescription = null) },
            label = stringResource(R.string.settings_server),
            value = serverUrl.ifBlank { stringResource(R.string.settings_server_hint) },
        ) { onShowServerDialog() }
        HorizontalDivider()
        // The value text is whatever retentionLabel produces for the current rule.
        SettingsRow(
            icon = { Icon(Icons.Default.Storage, contentDescription = null) },
            label = stringResource(R.string.settings_storage),
            value = retentionLabel(retentionRule),
        ) { onShowRetentionDialog() }
        // Export is only offered while signed in to a server
        if (authState is AuthState.SignedIn) {
            HorizontalDivider()
            // The export row gets both the callback and the view model. In the Local, Loading or
            // any other non-signed-in state it is left out, and so is the divider above it.
            ExportSettingsRow(onExport, exportViewModel)
        }
        HorizontalDivider()
        // The label switches between connect and disconnect, but every auth state sets the
        // same onAuthRowClick callback.
        SettingsRow(
            icon = { Icon(Icons.Default.AccountCircle, contentDescription = null) },
            label = stringResource(
                when (authState) {
                    is AuthState.SignedIn -> R.string.settings_disconnect
                    else -> R.string.settings_connect
                },
            ),
            value = when (val state = authState) {
                is AuthState.SignedIn -> stringResource(R.string.settings_connected_as, state.user.username)
                // Local and Loading are matched by equality rather than by type. For example, with
                // Local the label reads the connect string and the value reads the local status
                // string. Any state not named here falls through to the sign-in hint.
                AuthState.Local -> stringResource(R.string.status_local)
                AuthState.Loading -> stringResource(R.string.status_checking)
                else -> stringResource(R.string.settings_sign_in_hint)
            },
        ) { onAuthRowClick() }
        // The closing divider marks the bottom of the last row, and the 16 dp spacer keeps that
        // row off the bottom edge when the list is scrolled to its end.
        HorizontalDivider()
        Spacer(Modifier.height(16.dp))
    }
}
