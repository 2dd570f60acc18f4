/*
 * Parses a URI string and opens it read-only through the given ContentResolver, as a file
 * descriptor or a stream, passing on any null result.
 */
package com.synovex.mobile.ui.document.content

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.InputStream

/** Opens read access to content URIs. */
object DocumentContent {
    /**
     * The caller owns the returned descriptor and must close it.
     */
    fun openFileDescriptor(contentResolver: ContentResolver, uri: String): ParcelFileDescriptor? =
        contentResolver.openFileDescriptor(Uri.parse(uri), "r")

    fun openInputStream(contentResolver: ContentResolver, uri: String): InputStream? =
        contentResolver.openInputStream(Uri.parse(uri))
}
