/*
 * Opens the preview for a file item by storing its file in shared Compose state.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.runtime.MutableState
import com.synovex.mobile.data.local.entity.FileEntity

internal class OpenFilePreviewAction(
    private val item: PdfBuilderItem.FileItem,
    private val previewFile: MutableState<FileEntity?>,
) : () -> Unit {
    override fun invoke() {
        // Writing the state triggers recomposition of every composable that reads previewFile.
        previewFile.value = item.file
    }
}
