/*
 * Renders the document-type filter chip for one index of a lazy list. The chip shows as selected
 * when the state's doc type equals that item, and its click goes through a handler kept across
 * recompositions.
 */
package com.synovex.mobile.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class FacetFiltersDocTypeChip(
    private val items: List<String>,
    private val uiState: SearchUiState,
    private val onDocTypeSelect: (String?) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the list this chip reads must match the count the lazy
        // list was given.
        val doc = items[index]
        FilterChip(
            selected = uiState.docType == doc,
            onClick =
                remember(onDocTypeSelect, uiState, doc) {
                    FacetFiltersDocTypeClick(onDocTypeSelect, uiState, doc)
                },
            label = { FacetFiltersChipLabel(doc) },
            enabled = enabled,
        )
    }
}
