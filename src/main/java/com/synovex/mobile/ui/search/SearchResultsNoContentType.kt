package com.synovex.mobile.ui.search

import com.synovex.mobile.data.local.entity.FileEntity

// Content type lookup that assigns no type to any item
class SearchResultsNoContentType : Function1<FileEntity?, Any?> {
    /**
     * Returning null for every file puts all result rows in one content type.
     */
    override fun invoke(it: FileEntity?) = null
}
