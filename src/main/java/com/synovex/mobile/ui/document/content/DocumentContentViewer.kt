package com.synovex.mobile.ui.document.content

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.ui.components.categoryValue
import com.synovex.mobile.ui.document.RemoteContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows [file]: its own bytes when the phone has them, else the server's copy through
 * [RemoteDocumentViewer], or the cloud-only note when the server has no content either.
 */
@Composable
fun DocumentContentViewer(file: FileEntity, onOpenExternalFailed: () -> Unit, modifier: Modifier = Modifier) {
    val resolver = LocalContext.current.contentResolver
    val uri = file.uri
    when {
        uri == null || file.exists == 0 ->
            if (file.hasContentServer) RemoteDocumentViewer(file, onOpenExternalFailed, modifier) else CloudOnlyPlaceholder(file, modifier)
        file.categoryValue() == FileCategory.PDF ->
            PdfPageViewer(file, resolver, onOpenExternalFailed, modifier) { runCatching { DocumentContent.openFileDescriptor(resolver, uri) }.getOrNull() }
        file.categoryValue() == FileCategory.IMAGE || file.categoryValue() == FileCategory.TEXT -> {
            val bytes by produceState<Result<ByteArray>?>(null, uri) {
                value = withContext(Dispatchers.IO) { runCatching { DocumentContent.openInputStream(resolver, uri)!!.use { it.readBytes() } } }
            }
            val loaded = bytes?.getOrNull()
            when {
                bytes == null -> Text(stringResource(R.string.document_loading), modifier.padding(16.dp))
                loaded == null -> Text(stringResource(R.string.document_open_error), modifier.padding(16.dp))
                file.categoryValue() == FileCategory.TEXT -> LazyColumn(modifier.padding(16.dp)) { item { Text(String(loaded, Charsets.UTF_8)) } }
                else -> BitmapFactory.decodeByteArray(loaded, 0, loaded.size)?.let {
                    Image(it.asImageBitmap(), file.name, modifier, contentScale = ContentScale.Fit)
                } ?: Text(stringResource(R.string.document_cannot_read), modifier.padding(16.dp))
            }
        }
        else -> Column(modifier.padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(stringResource(R.string.document_stream_unsupported))
            ExternalOpenButton(file, onOpenExternalFailed)
        }
    }
}

/**
 * The pages of a PDF, each rendered to a bitmap as its width allows. [open] gives a new
 * descriptor on each call, or null when the file can't be opened.
 */
@Composable
fun PdfPageViewer(
    entity: FileEntity,
    contentResolver: ContentResolver,
    onOpenExternalFailed: () -> Unit,
    modifier: Modifier = Modifier,
    open: () -> ParcelFileDescriptor?,
) {
    val pages by produceState<List<Bitmap?>?>(null, entity.resourceId, entity.updatedAt) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                open()?.use { fd ->
                    PdfRenderer(fd).use { renderer ->
                        (0 until renderer.pageCount).map { index -> runCatching { renderer.openPage(index).use { it.toBitmap() } }.getOrNull() }
                    }
                }
            }.getOrNull() ?: emptyList()
        }
    }
    val rendered = pages
    when {
        rendered == null -> Text(stringResource(R.string.document_loading), modifier.padding(16.dp))
        rendered.isEmpty() -> Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.document_cannot_read))
            ExternalOpenButton(entity, onOpenExternalFailed)
        }
        else -> LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(rendered.size) { index ->
                val page = rendered[index]
                if (page == null) {
                    Text(stringResource(R.string.document_page_unreadable, index + 1), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                } else {
                    Image(page.asImageBitmap(), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
}

private fun PdfRenderer.Page.toBitmap(): Bitmap {
    val scale = PAGE_WIDTH_PX.toFloat() / width
    return Bitmap.createBitmap(PAGE_WIDTH_PX, (height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
        it.eraseColor(Color.WHITE)
        render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    }
}

private const val PAGE_WIDTH_PX = 1080

/**
 * Opens the file in another app through the system chooser: its own URI, or the server's bytes
 * written to the cache and shared through the FileProvider.
 */
@Composable
fun ExternalOpenButton(entity: FileEntity, onOpenExternalFailed: () -> Unit, viewModel: RemoteContentViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    OutlinedButton(onClick = {
        scope.launch {
            val uri = entity.uri?.let(Uri::parse) ?: viewModel.load(entity.resourceId).getOrNull()
                ?.let { writeCacheFile(context, entity, it) }
                ?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, entity.mimeType ?: "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val opened = uri != null && runCatching { context.startActivity(Intent.createChooser(view, context.getString(R.string.document_open_with))) }.isSuccess
            if (!opened) onOpenExternalFailed()
        }
    }) { Text(stringResource(R.string.document_open_with)) }
}

/** What the viewer's load button does: consent given, then a fetch of the file's bytes. */
internal fun onRemoteDocumentViewerAction(
    consented: MutableState<Boolean>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    loadError: MutableState<Throwable?>,
    viewModel: RemoteContentViewModel,
    file: FileEntity,
    bytes: MutableState<ByteArray?>,
) {
    consented.value = true
    loading.value = true
    loadError.value = null
    scope.launch {
        viewModel.load(file.resourceId)
            .onSuccess { bytes.value = it }
            .onFailure { loadError.value = it }
        loading.value = false
    }
}
