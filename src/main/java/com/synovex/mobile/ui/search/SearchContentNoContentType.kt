package com.synovex.mobile.ui.search

import com.synovex.mobile.domain.FileCategory

// Content type lookup that assigns no type to any item
class SearchContentNoContentType : Function1<FileCategory?, Any?> {
    /**
     * Returning null for every category puts all chips in one content type.
     */
    override fun invoke(it: FileCategory?) = null
}
