/*
 * Maps a lazy-list index to its FilePair's content type by calling the supplied function.
 */
package com.synovex.mobile.ui.folderlist

internal class FileGridItemContentType(
    private val contentType: (FilePair) -> Any?,
    private val items: List<FilePair>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
