/*
 * Builds a callback that asks the view model to remove one builder item by its id.
 */
package com.synovex.mobile.ui.pdfbuilder

internal class RemoveItemAction(
    private val viewModel: PdfBuilderViewModel,
    private val item: PdfBuilderItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeItem(item.id)
    }
}
