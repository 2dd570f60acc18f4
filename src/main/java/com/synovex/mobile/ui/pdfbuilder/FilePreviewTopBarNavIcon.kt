/*
 * Builds the close button for the preview top bar, which calls onDismiss when tapped.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class FilePreviewTopBarNavIcon(
    private val onDismiss: Function0<Unit>,
) {
    @Composable
    operator fun invoke() {
        // The callback is passed through unchanged and runs once per tap.
        IconButton(
            onClick = onDismiss,
            content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
        )
    }
}
