/*
 * Builds the preview top bar, with the file name as its title and a close icon that calls
 * onDismiss.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.synovex.mobile.data.local.entity.FileEntity

internal class FilePreviewTopBar(
    private val file: FileEntity,
    private val onDismiss: Function0<Unit>,
) {
    /**
     * The opt-in is needed because Material3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { FilePreviewTopBarTitle(file)() },
            navigationIcon = { FilePreviewTopBarNavIcon(onDismiss)() },
        )
    }
}
