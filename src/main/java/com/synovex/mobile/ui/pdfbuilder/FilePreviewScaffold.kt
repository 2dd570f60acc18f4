/*
 * Assembles the file preview screen from a top bar with the file name and a close button, a
 * snackbar host, and the document viewer body. The same SnackbarHostState feeds the host, so
 * messages posted to it appear on this screen.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.synovex.mobile.data.local.entity.FileEntity

internal class FilePreviewScaffold(
    private val file: FileEntity,
    private val onDismiss: Function0<Unit>,
    private val snackbarHostState: SnackbarHostState,
    private val onOpenExternalFailed: Function0<Unit>,
) {
    @Composable
    operator fun invoke() {
        // Scaffold computes inner padding from its bars and hands it to the content lambda, which
        // keeps the viewer from being drawn under the top bar.
        Scaffold(
            topBar = { FilePreviewTopBar(file, onDismiss)() },
            snackbarHost = { FilePreviewSnackbar(snackbarHostState)() },
            content = { padding -> FilePreviewContent(file, onOpenExternalFailed)(padding) },
        )
    }
}
