/*
 * Click handler that opens a search result by passing its file's resourceId to the open callback.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.data.local.entity.FileEntity

internal class SearchResultOpenClick(
    private val onOpenDocument: (String) -> Unit,
    private val file: FileEntity,
) : Function0<Unit> {
    override fun invoke() {
        onOpenDocument(file.resourceId)
    }
}
