/*
 * Turns a lazy-list index into a content type by applying the given lookup to the category at that
 * index.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.domain.FileCategory

class SearchContentCategoryContentType(
    private val contentType: Function1<FileCategory?, Any?>,
    private val items: List<FileCategory?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
