/*
 * Turns a lazy-list index into an item key by applying the key function to that category.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.domain.FileCategory

class SearchContentCategoryKey(
    private val key: Function1<FileCategory?, Any?>,
    private val items: List<FileCategory?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
