/*
 * Renders the preview body by passing the file and its open-failure callback to
 * DocumentContentViewer, sized to fill the space the Scaffold gives it.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.document.content.DocumentContentViewer

internal class FilePreviewContent(
    private val file: FileEntity,
    private val onOpenExternalFailed: Function0<Unit>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // fillMaxSize comes before padding, so the viewer takes the whole slot and the Scaffold's
        // inner padding then insets its content from the top bar.
        DocumentContentViewer(
            file,
            onOpenExternalFailed,
            Modifier
                .fillMaxSize()
                .padding(padding),
        )
    }
}
