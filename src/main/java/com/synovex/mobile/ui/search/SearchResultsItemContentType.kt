/*
 * Turns a lazy-list index into a content type by applying the given lookup to the search result at
 * that index.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.data.local.entity.FileEntity

class SearchResultsItemContentType(
    private val contentType: Function1<FileEntity?, Any?>,
    private val items: List<FileEntity?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
