package com.synovex.mobile.features.saf

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns

/**
 * Translation between the tree URIs yielded by OpenDocumentTree and the *document* URI required
 * by `createDocument`/`deleteDocument`.
 */
object SafUris {
    /**
     * Accepts both tree URIs (`content://authority/tree/xxx`) and document URIs within a tree
     * (`content://authority/tree/xxx/document/yyy`). A document URI is returned as-is; a tree
     * URI is converted to the document URI of its root. Anything else is returned unchanged.
     */
    fun toDocumentUri(uri: String?): Uri? {
        uri ?: return null
        val parsed = Uri.parse(uri) ?: return null
        val segments = parsed.pathSegments
        // Expected shape is tree/{treeId}/document/{docId}. The size check guards the index-2
        // lookup.
        val alreadyDocument = parsed.scheme == "content" && segments.size >= 3 &&
            segments[0] == "tree" && segments[2] == "document"
        if (alreadyDocument) return parsed

        // Only bare tree URIs reach this branch. They resolve to the document URI of the tree's
        // root.
        return if (DocumentsContract.isTreeUri(parsed)) {
            DocumentsContract.buildDocumentUriUsingTree(parsed, DocumentsContract.getTreeDocumentId(parsed))
        } else {
            parsed
        }
    }
}

/**
 * Display name of a SAF URI (tree or document): the `_display_name` of the document pointed to,
 * or null when the query fails or returns nothing.
 */
fun Uri.safDisplayName(context: Context): String? =
    runCatching {
        // A URI that is not a tree URI yields null.
        if (!DocumentsContract.isTreeUri(this@safDisplayName)) return@runCatching null
        // A document inside the tree is queried as is; a bare tree URI resolves to its root.
        val document = SafUris.toDocumentUri(this@safDisplayName.toString())!!
        // A null cursor or an empty result gives null. Only the first row is read.
        context.contentResolver.query(document, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }.getOrNull()
