/*
 * Wraps a folder and a callback as a no-argument click action that passes the folder's resourceId
 * on.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.entity.FolderEntity

internal class FolderBrowserOpenFolderAction(
    private val onOpenBrowseFolder: (String) -> Unit,
    private val folder: FolderEntity
) : () -> Unit {
    override fun invoke() {
        onOpenBrowseFolder(folder.resourceId)
    }
}
