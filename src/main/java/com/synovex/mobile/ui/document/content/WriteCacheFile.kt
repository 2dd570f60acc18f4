/*
 * Saves PDF bytes into the app cache directory and returns that file, or null if anything throws.
 */
package com.synovex.mobile.ui.document.content

import android.content.Context
import com.synovex.mobile.data.local.entity.FileEntity
import java.io.File

internal fun writeCacheFile(
    context: Context,
    entity: FileEntity,
    bytes: ByteArray,
): File? =
    runCatching {
        // The name depends only on resourceId: for example, 42 gives stream-42.pdf, and a later
        // write for 42 replaces it.
        File(context.cacheDir, "stream-${entity.resourceId}.pdf").also { it.writeBytes(bytes) }
    }.getOrNull()
