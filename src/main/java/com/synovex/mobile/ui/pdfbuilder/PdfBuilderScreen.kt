/*
 * Shows the PDF being built as a list of rows, fed by the view model's uiState, and lets the user
 * add files from the candidates, add notes, preview a file and save under a name. Three flags open
 * the file picker sheet, the note dialog and the name dialog, and previewFile opens the preview
 * dialog. Each confirmed action is passed to the view model through addFiles, addNote or save,
 * whose state then redraws the list. Files passed in through navigation are added once, on first
 * entry.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import kotlinx.coroutines.launch

/** The file a builder row shows in the preview dialog. */
typealias PdfPreviewFileState = FileEntity

/**
 * Builds one PDF from files and notes in the chosen order and saves it into the default root. The
 * row classes of this package are called as composables: Compose cannot take a class as a
 * composable lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfBuilderScreen(initialFileIds: List<String>, onBack: () -> Unit, viewModel: PdfBuilderViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val candidates by viewModel.candidates.collectAsStateWithLifecycle()
    // Saved across recreation, so the initial files are not added a second time when the effect
    // runs again after a configuration change.
    var initialAdded by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(initialFileIds) {
        if (!initialAdded) viewModel.addFiles(initialFileIds)
        initialAdded = true
    }
    // Handed to each row so that a row can open the preview. It is held with plain remember, so it
    // is lost on recreation.
    val previewFile = remember { mutableStateOf<PdfPreviewFileState?>(null) }
    // These flags use plain remember, so any open sheet or dialog closes when the activity is
    // recreated.
    var showPicker by remember { mutableStateOf(false) }
    var showNote by remember { mutableStateOf(false) }
    var showName by remember { mutableStateOf(false) }
    val items = state.items

    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.pdf_builder_title)) }, navigationIcon = { PdfBuilderBackNavIcon(onBack)() })
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { showPicker = true }) { Text(stringResource(R.string.pdf_builder_add_files)) }
                TextButton(onClick = { showNote = true }) { Text(stringResource(R.string.pdf_builder_add_note)) }
                // Disabled while a save is running, so a second save cannot start from here.
                TextButton(onClick = { showName = true }, enabled = !state.saving) { Text(stringResource(R.string.pdf_builder_assemble)) }
            }
            state.error?.let { Text(stringResource(errorText(it)), color = MaterialTheme.colorScheme.error) }
            state.savedName?.let { Text(stringResource(R.string.pdf_builder_saved, it)) }
            // The list is still composed below, just empty.
            if (items.isEmpty()) Text(stringResource(R.string.pdf_builder_empty), Modifier.padding(vertical = 16.dp))
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by item id, so moving an item keeps its row state. LazyColumn
                // rejects duplicate keys, so ids must be unique.
                val key = FileItemsKey({ (it as PdfBuilderItem).id }, items)
                items(items.size, key = { key(it)!! }, contentType = FileItemsContentType(FileItemsNoContentType, items)) { i ->
                    PdfBuilderItemsContent(items, viewModel, previewFile)(this, i)
                }
            }
        }
    }

    if (showPicker) {
        // Remembered inside the branch, so the selection starts empty each time the sheet opens.
        val selected = remember { mutableStateOf<MutableSet<String>>(mutableSetOf()) }
        var filter by remember { mutableStateOf("") }
        // Case-insensitive substring match; an empty filter keeps every candidate.
        val files = candidates.filter { it.name.contains(filter, ignoreCase = true) }
        ModalBottomSheet(onDismissRequest = { showPicker = false }) {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.pdf_builder_pick_files), style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(filter, { filter = it }, Modifier.fillMaxWidth(), singleLine = true, placeholder = { Text(stringResource(R.string.pdf_builder_search_files)) })
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    // Keyed by resourceId, so the same uniqueness rule applies to candidates.
                    items(files.size, key = FileItemKeyOf({ (it as FileEntity).resourceId }, files), contentType = FileItemContentTypeOf(NullContentType, files)) { i ->
                        SelectFilesSheetItemContent(files, selected)(this, i)
                    }
                }
                Row {
                    TextButton(onClick = { showPicker = false }) { Text(stringResource(R.string.pdf_builder_cancel)) }
                    // Closes the sheet first, then adds the selected ids. The button is enabled
                    // only once something is selected.
                    TextButton(onClick = { showPicker = false; viewModel.addFiles(selected.value.toList()) }, enabled = selected.value.isNotEmpty()) {
                        Text(stringResource(R.string.pdf_builder_add))
                    }
                }
            }
        }
    }
    if (showNote) {
        // Created when the dialog enters composition, so each opening starts with an empty note.
        var text by rememberSaveable { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showNote = false },
            confirmButton = { TextButton(onClick = { showNote = false; viewModel.addNote(text) }, enabled = text.isNotBlank()) { Text(stringResource(R.string.pdf_builder_add)) } },
            dismissButton = { TextButton(onClick = { showNote = false }) { Text(stringResource(R.string.pdf_builder_cancel)) } },
            title = { Text(stringResource(R.string.pdf_builder_note)) },
            text = { OutlinedTextField(text, { text = it }, placeholder = { Text(stringResource(R.string.pdf_builder_note_hint)) }, minLines = 3) },
        )
    }
    if (showName) {
        var name by rememberSaveable { mutableStateOf("") }
        var required by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showName = false },
            confirmButton = {
                TextButton(onClick = { if (name.isBlank()) required = true else { showName = false; viewModel.save(name.trim()) } }) {
                    Text(stringResource(R.string.pdf_builder_name_save))
                }
            },
            dismissButton = { TextButton(onClick = { showName = false }) { Text(stringResource(R.string.pdf_builder_cancel)) } },
            title = { Text(stringResource(R.string.pdf_builder_name_title)) },
            text = {
                OutlinedTextField(
                    name, { name = it; required = false }, singleLine = true, isError = required,
                    placeholder = { Text(stringResource(R.string.pdf_builder_name_hint)) },
                    supportingText = if (required) { { Text(stringResource(R.string.pdf_builder_name_required)) } } else null,
                )
            },
        )
    }
    // Everything in this block exists only while a file is being previewed, so each preview gets
    // its own snackbar host and scope.
    previewFile.value?.let { file ->
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Full-width dialog; dismissing it, or the scaffold's close action, clears previewFile.
        Dialog(onDismissRequest = { previewFile.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // The open-error report runs in a coroutine launched from the remembered scope.
            FilePreviewScaffold(file, { previewFile.value = null }, snackbarHostState, { scope.launch { showDocumentOpenError(snackbarHostState, context) } })()
        }
    }
}

/** One item of the PDF: its name or note, moved up or down, viewed, or removed. */
@Composable
internal fun BuilderItemRow(item: PdfBuilderItem, onDelete: () -> Unit, onMoveUp: () -> Unit, onMoveDown: () -> Unit, onFileClick: (() -> Unit)?) {
    // The label is the file name or the note text on one ellipsized line. The move and delete
    // buttons are always shown; the View button appears only when onFileClick is non-null.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        val label = when (item) {
            is PdfBuilderItem.FileItem -> item.file.name
            is PdfBuilderItem.NoteItem -> item.text
        }
        Text(label, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        onFileClick?.let { TextButton(onClick = it) { Text(stringResource(R.string.pdf_builder_view)) } }
        IconButton(onClick = onMoveUp) { Icon(Icons.Default.ArrowUpward, stringResource(R.string.pdf_builder_move_up)) }
        IconButton(onClick = onMoveDown) { Icon(Icons.Default.ArrowDownward, stringResource(R.string.pdf_builder_move_down)) }
        IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, stringResource(R.string.pdf_builder_remove)) }
    }
}

/**
 * Each PdfBuildError maps to one message, and NO_ROOT reuses the general save error text. The when
 * has no else, so a new error value needs a branch here.
 */
private fun errorText(error: PdfBuildError): Int = when (error) {
    PdfBuildError.EMPTY -> R.string.pdf_builder_no_items
    PdfBuildError.NO_ROOT -> R.string.pdf_builder_save_error
    PdfBuildError.UNREADABLE -> R.string.pdf_builder_unreadable
    PdfBuildError.PERMISSION -> R.string.pdf_builder_save_error_permission
}
