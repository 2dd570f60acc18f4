package com.synovex.mobile.ui.folderlist

/**
 * Maps a list index to the key of the item at that position.
 */
class FolderBrowserItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The key is computed from the item, not the index. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
