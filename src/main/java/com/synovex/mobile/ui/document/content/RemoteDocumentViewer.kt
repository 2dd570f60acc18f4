/*
 * Shows a cloud-only file inside the app only after the user asks for it. RemoteDocumentViewer
 * holds per-file state for consent, loading, fetched bytes, errors and the offline request, and
 * picks one of four screens from that state. Pressing load sets consent and calls reload, which
 * fetches through RemoteContentViewModel.load in the composition's coroutine scope and stores
 * either the bytes or the failure. Fetched bytes go to RemoteContentBody, which dispatches on the
 * file's category to an image, text or PDF renderer, or to an unsupported note with an
 * external-open button. Failures map to a message chosen by their cause, with a retry that calls
 * reload again.
 */
package com.synovex.mobile.ui.document.content

import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.ui.components.FileCategoryIcon
import com.synovex.mobile.ui.components.categoryValue
import com.synovex.mobile.ui.document.RemoteContentViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Maximum number of bytes of a remote text file that are decoded and shown. */
private const val REMOTE_TEXT_MAX = 524288

/**
 * Streaming viewer for [file]. Nothing is fetched until the user consents through
 * the gate; the bytes are then loaded via [RemoteContentViewModel] and rendered
 * according to the file's category.
 */
@Composable
fun RemoteDocumentViewer(
    file: FileEntity,
    onOpenExternalFailed: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RemoteContentViewModel = hiltViewModel(),
) {
    // Gate state: nothing is fetched until the user consents. Keyed by resourceId
    // so switching to another file resets it.
    var consented by remember(file.resourceId) { mutableStateOf(false) }
    // Set true just before a fetch starts and false when its result arrives, whether it succeeded
    // or failed; while true, the spinner branch shows.
    var loading by remember(file.resourceId) { mutableStateOf(false) }
    // Fetched content; once non-null it wins over every other branch, and nothing in this
    // composable clears it again for the same resourceId.
    var bytes by remember(file.resourceId) { mutableStateOf<ByteArray?>(null) }
    // Failure of the last fetch, passed to RemoteContentError; cleared at the start of each
    // reload.
    var loadError by remember(file.resourceId) { mutableStateOf<Throwable?>(null) }
    // Becomes true only when requestOffline succeeds, which swaps the gate's offline button for
    // the pending indicator.
    var offlineRequested by remember(file.resourceId) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Starts a fetch: it sets loading and clears the old error before launching, so the next
    // recomposition shows the spinner instead of the error or the gate. Both the gate's load
    // action and the retry button call it.
    fun reload() {
        loading = true
        loadError = null
        scope.launch {
            // The result is unwrapped with onSuccess and onFailure, so exactly one handler runs,
            // and both of them end by clearing loading.
            viewModel.load(file.resourceId)
                .onSuccess {
                    bytes = it
                    loading = false
                }
                .onFailure {
                    loadError = it
                    loading = false
                }
        }
    }

    when {
        // Loaded content: render it.
        bytes != null -> RemoteContentBody(
            entity = file,
            bytes = bytes!!,
            onOpenExternalFailed = onOpenExternalFailed,
            modifier = modifier,
        )

        // In-flight fetch: a spinner with a loading note.
        loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Branch order matters: bytes comes before loading, and loading comes before loadError
            // and the gate. After consent, the gate therefore does not come back while a fetch is
            // running or after it has ended.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(R.string.document_stream_loading),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Failed fetch: a message with a retry.
        loadError != null -> RemoteContentError(
            cause = loadError!!,
            onRetry = ::reload,
            modifier = modifier,
        )

        // Consent gate (default): shown until the user consents to loading.
        !consented -> RemoteContentGate(
            entity = file,
            onLoad = {
                consented = true
                reload()
            },
            onOffline = {
                scope.launch {
                    // Runs in the same scope; offlineRequested is set only on success, so after a
                    // failure the offline button stays available to press again.
                    if (viewModel.requestOffline(file.resourceId)) offlineRequested = true
                }
            },
            offlineRequested = offlineRequested,
            modifier = modifier,
        )
    }
}

/**
 * Consent screen for a file that has not been fetched yet. The hint text depends on whether the
 * file has a content server, and the offline action turns into a pending indicator once it is
 * requested here or the file is already wanted offline.
 */
@Composable
private fun RemoteContentGate(
    entity: FileEntity,
    onLoad: () -> Unit,
    onOffline: () -> Unit,
    offlineRequested: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FileCategoryIcon(entity, 64.dp)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.document_cloud_only), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(
                if (entity.hasContentServer) R.string.document_cloud_only_hint
                else R.string.document_stream_no_content_hint,
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))
        // Calls onLoad, which in RemoteDocumentViewer sets consent and starts the fetch.
        Button(onClick = onLoad) { Text(stringResource(R.string.action_load_cloud_file)) }
        Spacer(Modifier.height(8.dp))
        // Offline request; replaced by a pending indicator once requested or already wanted offline.
        if (!offlineRequested && !entity.wantedOffline) {
            OutlinedButton(onClick = onOffline) {
                Text(stringResource(R.string.action_save_offline))
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.document_offline_pending),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Maps the failure to one of three messages. The checks run in order, so a cause that is both
 * no-content and too large shows the no-content message.
 */
@Composable
private fun RemoteContentError(
    cause: Throwable,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val message = when {
        RemoteContentViewModel.isNoContent(cause) -> stringResource(R.string.document_stream_no_content)
        RemoteContentViewModel.isTooLarge(cause) -> stringResource(R.string.document_stream_too_large)
        else -> stringResource(R.string.document_stream_error)
    }
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(16.dp))
        // Retry calls back into reload in RemoteDocumentViewer, which clears this error and shows
        // the spinner.
        TextButton(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
    }
}

/**
 * Chooses the renderer from the file's category rather than from the bytes. Any category other
 * than image, text or PDF gets the unsupported note with an external-open button.
 */
@Composable
private fun RemoteContentBody(
    entity: FileEntity,
    bytes: ByteArray,
    onOpenExternalFailed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (entity.categoryValue()) {
        FileCategory.IMAGE -> RemoteImageViewer(bytes, entity.name, modifier)
        FileCategory.TEXT -> RemoteTextViewer(bytes, modifier)
        FileCategory.PDF -> RemotePdfViewer(entity, bytes, onOpenExternalFailed, modifier)
        else -> Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.document_stream_unsupported),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            ExternalOpenButton(entity, onOpenExternalFailed)
        }
    }
}

@Composable
private fun RemoteImageViewer(bytes: ByteArray, name: String, modifier: Modifier = Modifier) {
    // Decode with BitmapFactory first; hand the bytes to Coil when that fails.
    val fallback = remember(bytes) {
        // decodeByteArray returns null for data it cannot decode, and runCatching turns any thrown
        // error into null as well. Keying remember on the array avoids decoding again on every
        // recomposition.
        runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull()
    }
    if (fallback != null) {
        Image(
            bitmap = fallback.asImageBitmap(),
            contentDescription = name,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    } else {
        // Coil receives the raw ByteArray as its model and decodes it asynchronously.
        AsyncImage(
            model = bytes,
            contentDescription = name,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Shows the start of the bytes as monospace, selectable UTF-8 text, with a notice when the content
 * was cut.
 */
@Composable
private fun RemoteTextViewer(bytes: ByteArray, modifier: Modifier = Modifier) {
    val (text, truncated) = remember(bytes) {
        // For example, 600000 bytes give truncated true and a 524288-byte slice; 1000 bytes are
        // copied whole and no notice appears.
        val isTruncated = bytes.size > REMOTE_TEXT_MAX
        val slice = bytes.copyOf(minOf(bytes.size, REMOTE_TEXT_MAX))
        // A cut can fall inside a multi-byte UTF-8 sequence; the String constructor decodes such
        // bytes to replacement characters rather than failing. A leading byte-order mark is
        // dropped so it does not appear as text.
        String(slice, Charsets.UTF_8).removePrefix("\uFEFF") to isTruncated
    }
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        if (truncated) {
            Text(
                stringResource(R.string.document_truncated_notice),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // weight(1f) gives the scrolling text the height left after the optional notice. The whole
        // text is a single LazyColumn item, so scrolling moves over one Text.
        SelectionContainer(modifier = Modifier.weight(1f)) {
            LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
                item {
                    Text(
                        text = text,
                        style = TextStyle(
                            fontFamily = FontFamily.Monospace,
                            fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.onSurface,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Renders a PDF by copying the fetched bytes into a temporary file in the cache directory and
 * giving PdfPageViewer a way to open it. It shows an error text if the copy fails and a spinner
 * until the copy is done.
 */
@Composable
private fun RemotePdfViewer(
    entity: FileEntity,
    bytes: ByteArray,
    onOpenExternalFailed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val contentResolver = context.contentResolver
    // Write the fetched bytes to a temporary file PdfPageViewer can open; it is
    // deleted on dispose.
    var tempFile by remember(entity.resourceId) { mutableStateOf<File?>(null) }
    var tempError by remember(entity.resourceId) { mutableStateOf(false) }

    // Runs again when the file or the byte array changes. The write happens on the IO dispatcher,
    // and a failure in creating or writing the file leaves tempFile null.
    LaunchedEffect(entity.resourceId, bytes) {
        tempError = false
        tempFile = withContext(Dispatchers.IO) {
            runCatching {
                File.createTempFile("remote_", ".pdf", context.cacheDir).apply { writeBytes(bytes) }
            }.getOrNull()
        }
        // Separates a failed write from one still in progress, since both leave tempFile null.
        if (tempFile == null) tempError = true
    }
    DisposableEffect(entity.resourceId) {
        // The dispose lambda reads tempFile when it runs, so it deletes whichever file is current
        // when the composable leaves the composition or resourceId changes.
        onDispose { tempFile?.delete() }
    }

    // A local copy, so the when branches and the lambda below see one stable value.
    val file = tempFile
    // The opener lambda passed last opens a new read-only descriptor on each call and returns null
    // if opening fails.
    when {
        tempError -> Text(
            stringResource(R.string.document_cannot_read),
            modifier = modifier,
            style = MaterialTheme.typography.bodyMedium,
        )
        file == null -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> PdfPageViewer(
            entity,
            contentResolver,
            onOpenExternalFailed,
            modifier,
            { runCatching { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }.getOrNull() },
        )
    }
}
