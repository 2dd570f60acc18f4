/*
 * Turns a lazy-list index into an item key by applying the key function to the search result
 * there.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.data.local.entity.FileEntity

class SearchResultsItemKey(
    private val key: Function1<FileEntity?, Any?>,
    private val items: List<FileEntity?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
