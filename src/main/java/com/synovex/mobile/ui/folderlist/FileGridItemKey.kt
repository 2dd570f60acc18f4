/*
 * Maps a lazy-list index to the key of the FilePair at that index.
 */
package com.synovex.mobile.ui.folderlist

internal class FileGridItemKey(
    private val key: (FilePair) -> Any?,
    private val items: List<FilePair>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
