/*
 * Renders the search result card at a lazy-list index and passes it the shared selection state. It
 * also gives the card a click handler bound to that file.
 */
package com.synovex.mobile.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.components.SelectionState

class SearchResultsCardItem(
    private val items: List<FileEntity>,
    private val selection: SelectionState,
    private val onOpenDocument: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val file = items[index]
        SearchResultCard(
            file = file,
            selection = selection,
            onOpenDocument = remember(onOpenDocument, file) { SearchResultOpenClick(onOpenDocument, file) },
        )
    }
}
