package com.synovex.mobile.ui.folderlist

/**
 * Default per-item lambda for `items`: yields null for every item.
 */
public object FolderBrowserItemsNullKey : (Any?) -> Nothing? {
    /**
     * Returns null for every input, including null. It holds no state, so one shared instance
     * serves every list.
     */
    public override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
