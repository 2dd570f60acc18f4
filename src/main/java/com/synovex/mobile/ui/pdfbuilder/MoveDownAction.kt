/*
 * Builds a callback that asks the view model to move one builder item down by its id.
 */
package com.synovex.mobile.ui.pdfbuilder

internal class MoveDownAction(
    private val viewModel: PdfBuilderViewModel,
    private val item: PdfBuilderItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.moveDown(item.id)
    }
}
