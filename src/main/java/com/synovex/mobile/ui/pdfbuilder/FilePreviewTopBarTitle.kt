/*
 * Shows the file's name as the single-line title of the preview bar.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.synovex.mobile.data.local.entity.FileEntity

internal class FilePreviewTopBarTitle(
    private val file: FileEntity,
) {
    @Composable
    operator fun invoke() {
        // A long name is cut to one line and ends in an ellipsis instead of wrapping.
        Text(
            text = file.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
