package com.synovex.mobile.ui.folderlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.components.FolderNameDialog
import com.synovex.mobile.ui.components.SelectionDeleteButton
import com.synovex.mobile.ui.components.rememberSelectionState
import com.synovex.mobile.ui.navigation.FloatingNavBar
import com.synovex.mobile.ui.navigation.NavTab
import com.synovex.mobile.ui.share.ShareSheet

/**
 * The Files tab: every file by day, or the folders under the default root. The row classes of
 * this package are called as composables: Compose cannot take a class as a composable lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderListScreen(
    selectedTab: NavTab,
    onTabSelected: (NavTab) -> Unit,
    onOpenDocument: (String) -> Unit,
    onOpenScan: () -> Unit,
    onOpenPdfBuilder: (List<String>) -> Unit,
    syncViewModel: SyncViewModel,
    connectionStatusViewModel: ConnectionStatusViewModel,
    viewModel: FolderListViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val defaultRootId = viewModel.defaultRootId.collectAsStateWithLifecycle()
    val connection = connectionStatusViewModel.status.collectAsStateWithLifecycle()
    val selection = rememberSelectionState()
    val showShareMenu = remember { mutableStateOf(false) }
    val shareTarget = remember { mutableStateOf<ShareTarget?>(null) }
    val showCreateMenu = remember { mutableStateOf(false) }
    val showNoteDialog = remember { mutableStateOf(false) }
    var showFolderDialog by rememberSaveable { mutableStateOf(false) }
    val pickRoot = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { it?.let(viewModel::setDefaultRoot) }
    val pickWatch = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { it?.let(syncViewModel::watchFolder) }
    val state = uiState.value
    val selectView = remember(viewModel) { FolderListSelectViewAction(viewModel) }
    val refresh = remember(viewModel) { FolderListRefreshAction(viewModel) }
    val allFiles = state.files + state.filesByDay.flatMap { day -> day.rows.flatMap { listOfNotNull(it.left, it.right) } }
    val selectedFileIds = selection.selected.filterIsInstance<FileSelectionKey.File>().map { it.id }
    val selectedFolderIds = selection.selected.filterIsInstance<FileSelectionKey.Folder>().map { it.id }
    var moving by rememberSaveable { mutableStateOf(emptyList<String>()) }

    // A new default root is scanned at once.
    LaunchedEffect(defaultRootId.value) { if (defaultRootId.value != null) syncViewModel.syncNow() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.browseFolderName ?: stringResource(R.string.nav_files)) },
                actions = {
                    IconButton(onClick = { syncViewModel.syncNow(); refresh() }) { Icon(Icons.Default.Refresh, stringResource(R.string.refresh)) }
                    with(
                        FolderListTopBarActions(
                            selection, syncViewModel, connectionStatusViewModel, uiState, connection,
                            showShareMenu, defaultRootId, shareTarget, state.browseFolderName ?: stringResource(R.string.default_root_folder_label),
                        ),
                    ) { invoke() }
                },
            )
        },
        floatingActionButton = {
            Box {
                FloatingActionButton(onClick = { viewModel.clearError(); showCreateMenu.value = true }) { Icon(Icons.Default.Add, stringResource(R.string.create_option_title)) }
                DropdownMenu(expanded = showCreateMenu.value, onDismissRequest = { showCreateMenu.value = false }) {
                    with(FolderListCreateMenuItems(showCreateMenu, onOpenScan, showNoteDialog, pickWatch)) { invoke() }
                }
            }
        },
        bottomBar = { FloatingNavBar(selected = selectedTab, onTabSelected = onTabSelected) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            state.deleteError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.moveMode) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.move_files_title), Modifier.weight(1f))
                    TextButton(onClick = { viewModel.setMoveMode(false) }) { Text(stringResource(R.string.selection_cancel)) }
                }
                val target = state.browseFolderId ?: defaultRootId.value
                Button(onClick = { viewModel.moveFiles(moving, target!!) }, enabled = target != null && state.view == HomeView.FOLDERS) {
                    Text(stringResource(R.string.move_here_count, moving.size))
                }
            } else if (selection.active) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.selection_count, selection.count), Modifier.weight(1f))
                    TextButton(onClick = selection::clear) { Text(stringResource(R.string.selection_cancel)) }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = {
                        moving = selectedFileIds
                        selection.clear()
                        viewModel.selectView(HomeView.FOLDERS)
                        viewModel.setMoveMode(true)
                    }, enabled = selectedFolderIds.isEmpty()) { Text(stringResource(R.string.move_files)) }
                    TextButton(onClick = { onOpenPdfBuilder(selectedFileIds) }, enabled = selectedFolderIds.isEmpty()) { Text(stringResource(R.string.selection_assemble)) }
                    SelectionDeleteButton(allFiles.filter { it.resourceId in selectedFileIds }, selection.count) { mode ->
                        viewModel.clearDeleteState()
                        if (selectedFolderIds.isEmpty()) viewModel.deleteFiles(selectedFileIds, mode) else viewModel.deleteSelection(selectedFolderIds, selectedFileIds, mode)
                        selection.clear()
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(state.view == HomeView.FILES, { selectView(HomeView.FILES) }, { Text(stringResource(R.string.view_files)) })
                FilterChip(state.view == HomeView.FOLDERS, { selectView(HomeView.FOLDERS) }, { Text(stringResource(R.string.view_folders)) })
            }
            if (defaultRootId.value == null) {
                Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.default_root_title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.default_root_message))
                    Button(onClick = { pickRoot.launch(null) }) { Text(stringResource(R.string.default_root_pick)) }
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                if (state.view == HomeView.FILES) {
                    state.error?.let { item { FileGridErrorItem(it)(this) } }
                    for (section in state.filesByDay) {
                        item { FileGridSectionHeaderItem(section)(this) }
                        items(section.rows.size) { i -> FileGridItemRow(section.rows, selection, onOpenDocument)(this, i) }
                    }
                } else if (defaultRootId.value != null) {
                    val atRoot = state.browseFolderId == null
                    item { FolderBrowserRootItem(atRoot, viewModel::browseUp, state.browseFolderName)(this) }
                    state.error?.let { item { FolderBrowserMessageItem(it)(this) } }
                    val folders = state.subFoldersForShare
                    items(folders.size) { i -> FolderBrowserFolderItem(folders, selection, viewModel::openBrowseFolder)(this, i) }
                    items(state.files.size) { i ->
                        FileCard(state.files[i], selection, FolderBrowserOpenDocumentAction(onOpenDocument, state.files[i]))
                    }
                    if (folders.isEmpty() && state.files.isEmpty()) item { FolderBrowserEmptyContent(atRoot)(this) }
                    item { FolderBrowserCreateFolderItem(state.isImporting) { viewModel.clearError(); showFolderDialog = true }(this) }
                }
            }
        }
    }

    shareTarget.value?.let { target ->
        ShareSheet(target.resourceId, "folder", target.name, onDismiss = { shareTarget.value = null })
    }
    if (showFolderDialog) {
        FolderNameDialog(onDismiss = { showFolderDialog = false }, onConfirm = { showFolderDialog = false; viewModel.createFolder(it) })
    }
    if (showNoteDialog.value) {
        var title by rememberSaveable { mutableStateOf("") }
        var body by rememberSaveable { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showNoteDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showNoteDialog.value = false; viewModel.createNote(title.trim(), body) }, enabled = title.isNotBlank()) {
                    Text(stringResource(R.string.note_create))
                }
            },
            dismissButton = { TextButton(onClick = { showNoteDialog.value = false }) { Text(stringResource(R.string.note_cancel)) } },
            title = { Text(stringResource(R.string.note_dialog_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.note_title_label)) }, singleLine = true)
                    OutlinedTextField(body, { body = it }, label = { Text(stringResource(R.string.note_body_label)) }, minLines = 3)
                }
            },
        )
    }
}
