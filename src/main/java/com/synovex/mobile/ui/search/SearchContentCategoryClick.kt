/*
 * Adapts one category to a no-argument click handler by passing its dbValue to the selection
 * callback.
 */
package com.synovex.mobile.ui.search

import com.synovex.mobile.domain.FileCategory

internal class SearchContentCategoryClick(
    private val onCategorySelect: (String?) -> Unit,
    private val category: FileCategory,
) : Function0<Unit> {
    override fun invoke() {
        onCategorySelect(category.dbValue)
    }
}
