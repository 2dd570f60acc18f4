package com.synovex.mobile.features.saf

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Creates a local folder through SAF inside an already selected shared folder.
 */
@Singleton
class SafFolderCreator @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val resolver: ContentResolver get() = context.contentResolver

    /**
     * Returns the document URI of the new folder, or null (parent URI not valid, provider
     * refuses, creation fails).
     */
    suspend fun createFolder(parentUri: String, name: String): Uri? {
        // An unusable parent returns null before the provider is called.
        val parentDocUri = SafUris.toDocumentUri(parentUri) ?: return null
        // Both a thrown exception and a null result from the provider end here as null, with
        // nothing created.
        val created = runCatching {
            DocumentsContract.createDocument(
                resolver,
                parentDocUri,
                DocumentsContract.Document.MIME_TYPE_DIR,
                name,
            )
        }.onFailure { t -> Timber.w(t, "cannot create folder '$name' in $parentUri") }
            .getOrNull() ?: return null
        // Best-effort: a failure to persist the permission does not undo the created folder.
        runCatching {
            // Throws when no persistable grant covers this URI. That is caught so the created
            // folder is still returned.
            resolver.takePersistableUriPermission(
                created,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }.onFailure { t -> Timber.w(t, "persistable uri permission absent for new folder") }
        return created
    }
}
