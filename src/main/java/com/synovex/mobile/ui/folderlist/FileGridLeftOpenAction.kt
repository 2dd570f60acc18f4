package com.synovex.mobile.ui.folderlist

/* Opens the left file of a grid row. */
internal class FileGridLeftOpenAction(
    private val onOpenDocument: (String) -> Unit,
    private val row: FilePair,
) : () -> Unit {
    /**
     * Passes the left file's resource id, not the file itself.
     */
    override fun invoke() {
        onOpenDocument(row.left.resourceId)
    }
}
