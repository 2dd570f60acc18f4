package com.synovex.mobile.ui.folderlist

/* Opens the right file of a grid row; only created for rows that have one. */
internal class FileGridRightOpenAction(
    private val onOpenDocument: (String) -> Unit,
    private val row: FilePair,
) : () -> Unit {
    override fun invoke() {
        // The !! throws if this runs for a row without a right file.
        onOpenDocument(row.right!!.resourceId)
    }
}
