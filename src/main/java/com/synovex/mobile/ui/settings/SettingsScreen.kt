/*
 * Builds the settings tab: a Scaffold with the app bar, the floating nav bar and a content body,
 * plus dialogs for theme, server URL, retention, export password and sign-in or sign-out.
 * SettingsScreen holds each dialog's visibility in a rememberSaveable flag. The callbacks it hands
 * to SettingsContent only set those flags, and each dialog's dismiss path clears its flag again.
 * State flows from SettingsViewModel, AuthViewModel and ExportViewModel are collected with the
 * lifecycle and passed down as plain values, while user actions go back through method references.
 * Export is split in two: ExportPasswordDialog starts the download, and ExportSettingsRow, given
 * the same ExportViewModel, watches for the finished file and hands it to a share chooser.
 */
package com.synovex.mobile.ui.settings

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.domain.ThemePreference
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.auth.AuthState
import com.synovex.mobile.ui.auth.AuthViewModel
import com.synovex.mobile.ui.auth.LoginForm
import com.synovex.mobile.ui.auth.authErrorResFor
import com.synovex.mobile.ui.components.HeaderStatusAction
import com.synovex.mobile.ui.components.formatFileSize
import com.synovex.mobile.ui.navigation.FloatingNavBar
import com.synovex.mobile.ui.navigation.NavTab

/**
 * The default view models come from hiltViewModel. The same exportViewModel instance goes both to
 * SettingsContent and to the export dialog below, so the settings row and the dialog read one
 * uiState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    selectedTab: NavTab,
    onTabSelected: (NavTab) -> Unit,
    onOpenWatchedFolders: () -> Unit,
    onOpenTrash: () -> Unit,
    onOpenDuplicates: () -> Unit,
    onOpenDevices: () -> Unit,
    authViewModel: AuthViewModel,
    connectionStatusViewModel: ConnectionStatusViewModel,
    syncViewModel: SyncViewModel,
    viewModel: SettingsViewModel = hiltViewModel(),
    exportViewModel: ExportViewModel = hiltViewModel(),
) {
    val theme by viewModel.theme.collectAsStateWithLifecycle()
    val serverUrl by viewModel.serverUrl.collectAsStateWithLifecycle()
    val testUiState by viewModel.testUiState.collectAsStateWithLifecycle()
    val retentionRule by viewModel.retention.collectAsStateWithLifecycle()
    val releasableStats by viewModel.releasableStats.collectAsStateWithLifecycle()
    val releaseUiState by viewModel.releaseUiState.collectAsStateWithLifecycle()
    val authState by authViewModel.authState.collectAsStateWithLifecycle()
    val loginUiState by authViewModel.loginUiState.collectAsStateWithLifecycle()
    // The login fields are saveable, so typed text survives rotation. They live here rather than
    // in the dialog, so the username stays filled in after the dialog closes.
    var loginUsername by rememberSaveable { mutableStateOf("") }
    var loginPassword by rememberSaveable { mutableStateOf("") }
    // Each flag shows one dialog. The flags are saveable, so an open dialog reopens after a
    // configuration change.
    var showThemeDialog by rememberSaveable { mutableStateOf(false) }
    var showServerDialog by rememberSaveable { mutableStateOf(false) }
    var showAuthDialog by rememberSaveable { mutableStateOf(false) }
    var showRetentionDialog by rememberSaveable { mutableStateOf(false) }
    var showExportDialog by rememberSaveable { mutableStateOf(false) }

    // This effect restarts whenever the flag changes, but it only refreshes on the false-to-true
    // edge. The releasable stats are therefore reloaded each time the retention dialog opens, and
    // closing it triggers nothing.
    LaunchedEffect(showRetentionDialog) {
        if (showRetentionDialog) viewModel.refreshReleasableStats()
    }

    // Fermer le dialog auth si la connexion a réussi.
    LaunchedEffect(authState) {
        // The password is wiped once sign-in succeeds so it does not linger in saved state, while
        // the username is kept for the next time the form is shown.
        if (authState is AuthState.SignedIn) {
            showAuthDialog = false
            loginPassword = ""
        }
    }

    // The dialogs are declared after the Scaffold and are driven only by the flags, so they appear
    // on top of whatever SettingsContent renders.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(R.string.app_name),
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                },
                actions = {
                    HeaderStatusAction(syncViewModel, connectionStatusViewModel)
                },
            )
        },
        bottomBar = { FloatingNavBar(selected = selectedTab, onTabSelected = onTabSelected) },
    ) { innerPadding ->
        SettingsContent(
            innerPadding = innerPadding,
            theme = theme,
            onShowThemeDialog = { showThemeDialog = true },
            onOpenWatchedFolders = onOpenWatchedFolders,
            onOpenTrash = onOpenTrash,
            onOpenDuplicates = onOpenDuplicates,
            onOpenDevices = onOpenDevices,
            serverUrl = serverUrl,
            retentionRule = retentionRule,
            authState = authState,
            onShowServerDialog = { showServerDialog = true },
            onShowRetentionDialog = { showRetentionDialog = true },
            onExport = { showExportDialog = true },
            exportViewModel = exportViewModel,
            onAuthRowClick = { showAuthDialog = true },
        )
    }

    // ThemeDialog closes itself after a pick, so this flag is reset through onDismiss in that case
    // too.
    if (showThemeDialog) {
        ThemeDialog(
            selected = theme,
            onSelect = viewModel::setTheme,
            onDismiss = { showThemeDialog = false },
        )
    }

    // Every keystroke in the URL field goes straight to the view model. isTesting and success come
    // from the view model's test state, not from local state.
    if (showServerDialog) {
        ServerDialog(
            serverUrl = serverUrl,
            onServerUrlChange = viewModel::onServerUrlChange,
            isTesting = testUiState.isTesting,
            success = testUiState.success,
            onTest = viewModel::testConnection,
            onDismiss = { showServerDialog = false },
        )
    }

    // Dismissing also clears the release state, so a released count from an earlier run is not
    // shown the next time the dialog opens.
    if (showRetentionDialog) {
        RetentionDialog(
            rule = retentionRule,
            stats = releasableStats,
            state = releaseUiState,
            onSelect = viewModel::setRetention,
            onReleaseNow = viewModel::releaseNow,
            onDismiss = {
                showRetentionDialog = false
                viewModel.clearReleaseState()
            },
        )
    }

    // The export state is collected only while this dialog is shown. If an error is present, an
    // error dialog replaces the password prompt, and closing it clears both the flag and the
    // error.
    if (showExportDialog) {
        val exportState by exportViewModel.uiState.collectAsStateWithLifecycle()
        // If the state already holds an error when the user taps export, that error is shown first
        // instead of the password prompt.
        if (exportState.error != null) {
            AlertDialog(
                onDismissRequest = { showExportDialog = false; exportViewModel.clearError() },
                confirmButton = {
                    TextButton(onClick = { showExportDialog = false; exportViewModel.clearError() }) {
                        Text(stringResource(R.string.common_close))
                    }
                },
                title = { Text(stringResource(R.string.export_error_title)) },
                text = { Text(exportState.error ?: "") },
            )
        } else {
            // On confirm, the flag is cleared before the download starts. Progress and the later
            // share step are then left to ExportSettingsRow, which watches the same state.
            ExportPasswordDialog(
                onDismiss = { showExportDialog = false },
                onConfirm = { pwd ->
                    showExportDialog = false
                    exportViewModel.download(pwd)
                },
            )
        }
    }

    // There are three cases. SignedIn shows a sign-out confirmation, Loading renders nothing even
    // though the flag stays true, and any other state shows the login form.
    if (showAuthDialog) {
        // authState is a delegated property, which Kotlin cannot smart-cast. Copying it to a local
        // val lets the is-check below expose state.user.
        val state = authState
        if (state is AuthState.SignedIn) {
            // Confirming signs out with signOutToLocal and closes the dialog. Cancel only closes
            // it.
            AlertDialog(
                onDismissRequest = { showAuthDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        authViewModel.signOutToLocal()
                        showAuthDialog = false
                    }) { Text(stringResource(R.string.settings_disconnect_confirm_action)) }
                },
                dismissButton = {
                    TextButton(onClick = { showAuthDialog = false }) { Text(stringResource(R.string.common_cancel)) }
                },
                title = { Text(stringResource(R.string.settings_disconnect_confirm_title)) },
                text = { Text(stringResource(R.string.settings_disconnect_confirm, state.user.username)) },
            )
        } else if (state != AuthState.Loading) {
            // The confirm slot is an empty composable because LoginForm carries its own submit
            // button. That button calls signIn with the current field values, and a login error is
            // mapped to a string resource through authErrorResFor before display.
            AlertDialog(
                onDismissRequest = { showAuthDialog = false },
                confirmButton = { SettingsAuthDialogConfirmButton() },
                title = { SettingsAuthDialogTitle() },
                text = {
                    LoginForm(
                        loginUsername,
                        { loginUsername = it },
                        loginPassword,
                        { loginPassword = it },
                        loginUiState.isSubmitting,
                        loginUiState.error?.let { authErrorResFor(it) },
                        stringResource(R.string.settings_connect),
                        { authViewModel.signIn(loginUsername, loginPassword) },
                        Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}

/**
 * Tapping either the row or its radio button applies the theme and closes the dialog at once. A
 * single tap is a complete choice.
 */
@Composable
private fun ThemeDialog(
    selected: ThemePreference,
    onSelect: (ThemePreference) -> Unit,
    onDismiss: () -> Unit,
) {
    // These pairs fix the display order and map each preference to its label resource.
    val options = listOf(
        ThemePreference.SYSTEM to R.string.settings_theme_system,
        ThemePreference.LIGHT to R.string.settings_theme_light,
        ThemePreference.DARK to R.string.settings_theme_dark,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.settings_theme)) },
        text = {
            Column {
                options.forEach { (pref, labelRes) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(pref); onDismiss() }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selected == pref, onClick = { onSelect(pref); onDismiss() })
                        Text(stringResource(labelRes), modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
    )
}

/**
 * The three common month counts get their own strings, and any other count falls back to a
 * formatted string. For example, LastMonths(6) gives retention_6_months, while LastMonths(24)
 * gives retention_n_months filled with 24.
 */
@Composable
internal fun retentionLabel(rule: RetentionRule): String = when (rule) {
    is RetentionRule.KeepAll -> stringResource(R.string.retention_all)
    is RetentionRule.LastMonths -> when (rule.months) {
        3 -> stringResource(R.string.retention_3_months)
        6 -> stringResource(R.string.retention_6_months)
        12 -> stringResource(R.string.retention_12_months)
        else -> stringResource(R.string.retention_n_months, rule.months)
    }
}

/**
 * Unlike ThemeDialog, picking an option does not close this dialog, so the user can see the
 * releasable stats for the new rule and release right away.
 */
@Composable
private fun RetentionDialog(
    rule: RetentionRule,
    stats: ReleasableStats?,
    state: ReleaseUiState,
    onSelect: (RetentionRule) -> Unit,
    onReleaseNow: () -> Unit,
    onDismiss: () -> Unit,
) {
    // New LastMonths instances are built here, so the radio check rule == opt marks the current
    // rule only if RetentionRule equality compares the month count.
    val options = listOf(
        RetentionRule.KeepAll,
        RetentionRule.LastMonths(3),
        RetentionRule.LastMonths(6),
        RetentionRule.LastMonths(12),
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.retention_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = stringResource(R.string.retention_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                options.forEach { opt ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(opt) }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = rule == opt, onClick = { onSelect(opt) })
                        Text(retentionLabel(opt), modifier = Modifier.padding(start = 8.dp))
                    }
                }
                // The release section is hidden under KeepAll. Otherwise each part appears only
                // when its data exists: stats stay absent until the refresh started on opening
                // returns, and the released count appears only after a release.
                if (rule !is RetentionRule.KeepAll) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                    stats?.let {
                        Text(
                            stringResource(R.string.retention_releasable, it.count, formatFileSize(it.bytes)),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    state.released?.let {
                        Text(
                            stringResource(R.string.release_done, it),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The button is disabled while a release is running, and its label switches to
                    // the in-progress text, so a second tap cannot start an overlapping release.
                    OutlinedButton(
                        onClick = onReleaseNow,
                        enabled = !state.running,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(
                            if (state.running) stringResource(R.string.retention_releasing)
                            else stringResource(R.string.retention_release_now)
                        )
                    }
                }
            }
        },
    )
}

/**
 * Here success is three-valued. null means no test result yet and shows no text, true shows the
 * success string in the primary color, and false shows the failure string in the error color.
 */
@Composable
private fun ServerDialog(
    serverUrl: String,
    onServerUrlChange: (String) -> Unit,
    isTesting: Boolean,
    success: Boolean?,
    onTest: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.settings_server_section)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = serverUrl,
                    onValueChange = onServerUrlChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.settings_internal_url)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                    singleLine = true,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The button is disabled during a test, which prevents concurrent connection
                    // tests.
                    OutlinedButton(onClick = onTest, enabled = !isTesting) {
                        Text(
                            if (isTesting) stringResource(R.string.settings_test_progress)
                            else stringResource(R.string.settings_test_button)
                        )
                    }
                    if (success != null) {
                        Spacer(Modifier.size(16.dp))
                        Text(
                            stringResource(
                                if (success) R.string.settings_test_success else R.string.settings_test_failure
                            ),
                            color = if (success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        },
    )
}

/**
 * The row is clickable only when onClick is non-null, so rows without an action get no ripple or
 * click handling. The weight(1f) column takes the leftover width, which keeps trailing content
 * pinned to the right edge.
 */
@Composable
internal fun SettingsRow(
    icon: @Composable () -> Unit,
    label: String,
    value: String,
    trailing: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(label, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        trailing()
    }
}

@Composable
internal fun ExportSettingsRow(
    onExport: () -> Unit,
    exportViewModel: ExportViewModel,
) {
    // This state is collected separately from SettingsScreen's copy, but it comes from the same
    // view model, so both see the same file, downloading and error values.
    val exportState by exportViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Partage le fichier ZIP via Intent une fois téléchargé.
    LaunchedEffect(exportState.file) {
        // This effect reruns when file changes. It does nothing until a downloaded file appears,
        // and once consumeFile clears the file it idles again.
        val zip = exportState.file ?: return@LaunchedEffect
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException unless a provider with that authority covers the file's
        // directory.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", zip)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            // This flag lets the app chosen in the share sheet read the content URI without
            // holding storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // runCatching swallows a failure to start the chooser. consumeFile then runs either way,
        // so the same file is not offered again on the next recomposition.
        runCatching { context.startActivity(Intent.createChooser(intent, context.getString(R.string.export_share_title))) }
        exportViewModel.consumeFile()
    }

    // Les erreurs sont affichées par le dialog parent.
    LaunchedEffect(exportState.error) { }

    // Taps are ignored while a download is running, and the spinner in the trailing slot shows
    // that state.
    SettingsRow(
        icon = { SettingsRowIcon() },
        label = stringResource(R.string.export_title),
        value = stringResource(R.string.export_hint),
        trailing = {
            if (exportState.downloading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        },
        onClick = { if (!exportState.downloading) onExport() },
    )
}

@Composable
fun ExportPasswordDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Both fields are saveable, so the typed passwords survive rotation for as long as the dialog
    // stays open.
    var password by rememberSaveable { mutableStateOf("") }
    var confirm by rememberSaveable { mutableStateOf("") }
    // Errors stay quiet until a field has text. With both fields empty, nothing is flagged but the
    // button stays disabled. For example, "abc" is too short, and "abcdefgh" paired with "abcdefg"
    // is a mismatch. Only "abcdefgh" in both fields makes isValid true.
    val tooShort = password.isNotEmpty() && password.length < 8
    val mismatch = confirm.isNotEmpty() && confirm != password
    val isValid = password.length >= 8 && password == confirm

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.export_password_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    stringResource(R.string.export_password_hint),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(stringResource(R.string.export_password_label)) },
                    isError = tooShort,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                )
                OutlinedTextField(
                    value = confirm,
                    onValueChange = { confirm = it },
                    label = { Text(stringResource(R.string.export_password_confirm_label)) },
                    isError = mismatch,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                )
                // At most one message is shown, and too-short wins over mismatch. While the first
                // field has 1 to 7 characters, a mismatch is marked only by the confirm field's
                // error state.
                if (tooShort) {
                    Text(stringResource(R.string.export_password_too_short), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                } else if (mismatch) {
                    Text(stringResource(R.string.export_password_mismatch), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(password) }, enabled = isValid) {
                Text(stringResource(R.string.export_download))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
        },
    )
}

/** The login form submits by itself, so the dialog needs no confirm button. */
@Composable
private fun SettingsAuthDialogConfirmButton() {}

/**
 * This title is used by the login dialog in SettingsScreen.
 */
@Composable
private fun SettingsAuthDialogTitle() {
    Text(stringResource(R.string.settings_connect))
}

@Composable
private fun SettingsRowIcon() {
    // The icon is decorative. With a null contentDescription, accessibility services skip it, and
    // the row's label carries the meaning.
    Icon(Icons.Default.Archive, contentDescription = null)
}
