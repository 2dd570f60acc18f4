/*
 * Hosts snackbars for the preview screen, displaying whatever is posted to the shared
 * SnackbarHostState, such as the message from showDocumentOpenError.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class FilePreviewSnackbar(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState,
        )
    }
}
