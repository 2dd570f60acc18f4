package com.synovex.mobile.ui.search

import com.synovex.mobile.data.local.entity.FileEntity

/**
 * State holder for the Search screen.
 *
 * @param query Free-text search query.
 * @param selectedCategory Currently selected category name, or null for all.
 * @param issuer Issuer facet filter.
 * @param docType Document type facet filter.
 * @param minAmount Minimum amount filter string.
 * @param maxAmount Maximum amount filter string.
 * @param fromDate Start of date range filter in YYYY-MM-DD format.
 * @param toDate End of date range filter in YYYY-MM-DD format.
 * @param results List of matching files.
 */
data class SearchUiState(
    val query: String = "",
    val selectedCategory: String? = null,
    val issuer: String = "",
    val docType: String? = null,
    val minAmount: String = "",
    val maxAmount: String = "",
    val fromDate: String = "",
    val toDate: String = "",
    val results: List<FileEntity> = emptyList(),
) {
    /**
     * Number of active advanced filters. Blank issuers, unparseable amounts
     * and malformed dates don't count.
     */
    val activeFacetCount: Int
        get() = listOf(
            issuer.isNotBlank(),
            docType != null,
            minAmount.toDoubleOrNull() != null,
            maxAmount.toDoubleOrNull() != null,
            fromDate.matches(DATE_RE),
            toDate.matches(DATE_RE),
        ).count { it }
}
