/*
 * Renders one row of the PDF builder's lazy list: the index picks an item, and delete, move-up and
 * move-down actions bound to the view model and that item are remembered so recompositions reuse
 * them.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class PdfBuilderItemsContent(
    private val items: List<PdfBuilderItem>,
    private val viewModel: PdfBuilderViewModel,
    private val previewFileState: MutableState<PdfPreviewFileState?>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val onDelete = remember(viewModel, item) { RemoveItemAction(viewModel, item) }
        val onMoveUp = remember(viewModel, item) { MoveUpAction(viewModel, item) }
        val onMoveDown = remember(viewModel, item) { MoveDownAction(viewModel, item) }
        // Only file items can be previewed
        val fileItem = item as? PdfBuilderItem.FileItem
        // Non-file items pass a null click handler; for file items the preview action is
        // remembered per item.
        val onFileClick = fileItem?.let { remember(it) { OpenFilePreviewAction(it, previewFileState) } }
        BuilderItemRow(item = item, onDelete = onDelete, onMoveUp = onMoveUp, onMoveDown = onMoveDown, onFileClick = onFileClick)
    }
}
