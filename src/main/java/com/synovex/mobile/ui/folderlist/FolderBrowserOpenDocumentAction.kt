/*
 * Wraps a file and a callback as a no-argument click action that passes the file's resourceId on.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FileEntity

internal class FolderBrowserOpenDocumentAction(
    private val onOpenDocument: (String) -> Unit,
    private val file: FileEntity
) : () -> Unit {
    override fun invoke() {
        onOpenDocument(file.resourceId)
    }
}
