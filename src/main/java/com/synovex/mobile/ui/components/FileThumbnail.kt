/*
 * Renders a file preview whose image is resolved off the main thread. A remembered store and an
 * optional remote fetcher, both looked up through a Hilt entry point on the application context,
 * are tried in turn inside produceState. Coil then decodes the resulting file at the requested
 * pixel size. Until a file arrives, or when none does, the category icon is drawn instead.
 */
package com.synovex.mobile.ui.components

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.features.thumbnails.RemotePreviewFetcher
import com.synovex.mobile.features.thumbnails.ThumbnailStore
import com.synovex.mobile.ui.theme.thumbShape
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preview for image and PDF entries. Tries the local thumbnail store first,
 * then the remote preview fetcher, and falls back to a category icon when
 * neither yields a file.
 */
@Composable
fun FileThumbnail(
    file: FileEntity,
    size: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = thumbShape,
) {
    val category = file.categoryValue()
    if (category != FileCategory.IMAGE && category != FileCategory.PDF) {
        FileCategoryIcon(file, size, modifier)
        return
    }

    val context = LocalContext.current

    // Remembered per context so the entry point lookup runs once, not on every recomposition.
    val store = rememberThumbnailStore(context)
    val fetcher = rememberRemoteFetcher(context)

    // Keyed by (resourceId, lastModified, updatedAt) so the thumbnail is
    // loaded again whenever any of them changes.
    val fileState = produceState<File?>(
        initialValue = null,
        key1 = file.resourceId,
        key2 = file.lastModified,
        key3 = file.updatedAt,
    ) {
        value = withContext(Dispatchers.IO) {
            // The fetcher is asked only when the store returns null and a fetcher exists; a null
            // from both leaves the icon in place.
            store.ensure(file) ?: fetcher?.fetch(file)
        }
    }
    val thumb = fileState.value

    // Also true during loading, because the state starts at null, so the icon shows first and is
    // replaced once the lookup finishes.
    if (thumb == null) {
        FileCategoryIcon(file, size, modifier)
        return
    }

    val density = context.resources.displayMetrics.density
    // Converts dp to pixels for Coil's decode size; for example 48 dp at density 2.75 gives 132
    // px, with toInt dropping any fraction.
    val sizePx = (size.value * density).toInt()
    val request = ImageRequest.Builder(context)
        .data(thumb)
        .size(sizePx)
        .build()
    AsyncImage(
        model = request,
        contentDescription = file.name,
        modifier = modifier
            .size(size)
            .clip(shape),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun rememberThumbnailStore(context: android.content.Context): ThumbnailStore =
    remember(context) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ThumbnailStoreEntryPoint::class.java,
        ).thumbnailStore()
    }

@Composable
private fun rememberRemoteFetcher(context: android.content.Context): RemotePreviewFetcher? =
    remember(context) {
        // Any exception during the lookup yields null, so previews then come only from the local
        // store.
        runCatching {
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                ThumbnailStoreEntryPoint::class.java,
            ).remotePreviewFetcher()
        }.getOrNull()
    }
