/*
 * Shows the localized document-open error message in the given snackbar host.
 */
package com.synovex.mobile.ui.pdfbuilder

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.synovex.mobile.R

internal suspend fun showDocumentOpenError(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // showSnackbar suspends until the snackbar is dismissed, so this must run inside a coroutine.
    snackbarHostState.showSnackbar(context.getString(R.string.document_open_error))
}
