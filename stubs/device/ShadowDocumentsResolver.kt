/*
 * Part of the documents stand-in: Robolectric hands the old five- and six-argument forms of
 * ContentResolver.query to a provider's old-style query, which a DocumentsProvider refuses. This
 * shadow hands them to the provider's Bundle form instead. Listed in robolectric.properties.
 */
package com.synovex.stub.device

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.DocumentsProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver

@Implements(ContentResolver::class)
class ShadowDocumentsResolver : ShadowContentResolver() {
    @Implementation
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        query(uri, projection, selection, selectionArgs, sortOrder, null)

    @Implementation
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?,
    ): Cursor? {
        val provider = getProvider(uri)
        return if (provider is DocumentsProvider) provider.query(uri, projection, null as Bundle?, cancellationSignal)
        else super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
    }
}
