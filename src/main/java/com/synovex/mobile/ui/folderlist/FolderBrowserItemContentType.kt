package com.synovex.mobile.ui.folderlist

/**
 * Maps a list index to the content type of the item at that position.
 */
class FolderBrowserItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The content type is computed from the item, not the index. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
