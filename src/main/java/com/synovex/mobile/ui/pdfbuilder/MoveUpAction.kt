/*
 * Builds a callback that asks the view model to move one builder item up by its id.
 */
package com.synovex.mobile.ui.pdfbuilder

internal class MoveUpAction(
    private val viewModel: PdfBuilderViewModel,
    private val item: PdfBuilderItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.moveUp(item.id)
    }
}
