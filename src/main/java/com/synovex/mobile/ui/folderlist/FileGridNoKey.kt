package com.synovex.mobile.ui.folderlist

/* Default content type of LazyListScope.items: null for every item. */
internal object FileGridNoKey : (Any) -> Nothing? {
    /**
     * Ignores its argument, so every item gets the same null value.
     */
    override fun invoke(item: Any): Nothing? = null
}
