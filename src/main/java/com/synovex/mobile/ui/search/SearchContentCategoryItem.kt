/*
 * Renders the "All" category chip, which clears the category filter by sending null and shows as
 * selected whenever no category is chosen.
 */
package com.synovex.mobile.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.synovex.mobile.R
import com.synovex.mobile.ui.components.SelectionState

internal class SearchContentCategoryItem(
    private val uiState: SearchUiState,
    private val selection: SelectionState,
    private val onCategorySelect: (String?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CategoryChip(
            label = stringResource(R.string.category_all),
            selected = uiState.selectedCategory == null,
            onClick = remember(onCategorySelect) { { onCategorySelect(null) } },
            enabled = !selection.active, // filters disabled while selecting
        )
    }
}
