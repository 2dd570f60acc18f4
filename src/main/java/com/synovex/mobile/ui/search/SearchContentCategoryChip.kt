/*
 * Draws the chip for one file category at a lazy-list index. It is selected when the state's
 * selected category equals that category's dbValue, and it is disabled while a selection is
 * active.
 */
package com.synovex.mobile.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.ui.components.SelectionState
import com.synovex.mobile.ui.components.label

class SearchContentCategoryChip(
    private val items: List<FileCategory>,
    private val uiState: SearchUiState,
    private val selection: SelectionState,
    private val onCategorySelect: (String?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index past the end of items throws, so items must hold at least as many entries as
        // the list shows.
        val category = items[index]
        CategoryChip(
            label = category.label(),
            selected = uiState.selectedCategory == category.dbValue,
            onClick =
                remember(onCategorySelect, category) {
                    SearchContentCategoryClick(onCategorySelect, category)
                },
            category = category,
            enabled = !selection.active, // same rule as the "All" chip
        )
    }
}
