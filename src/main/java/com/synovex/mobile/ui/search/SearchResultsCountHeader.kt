/*
 * Shows a small header line giving the number of current search results, filled into a string
 * resource.
 */
package com.synovex.mobile.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R

internal class SearchResultsCountHeader(
    private val uiState: SearchUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.search_results_count, uiState.results.size),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
