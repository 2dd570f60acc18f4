/*
 * Wraps the view model's facet-clearing call as a callable function object.
 */
package com.synovex.mobile.ui.search

/**
 * Function reference to [SearchViewModel.clearFacets].
 */
internal class ClearFacetsAction(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        // Each invocation delegates straight through, with no added state.
        viewModel.clearFacets()
    }
}
