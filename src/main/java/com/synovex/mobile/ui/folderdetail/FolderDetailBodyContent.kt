/*
 * Wraps the folder detail body as an object that can be passed wherever a composable lambda taking
 * padding is expected, forwarding selection and the open callbacks unchanged.
 */
package com.synovex.mobile.ui.folderdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.synovex.mobile.ui.components.SelectionState

internal class FolderDetailBodyContent(
    private val selection: SelectionState,
    private val onOpenFolder: (String) -> Unit,
    private val onOpenDocument: (String) -> Unit,
    private val uiState: State<FolderDetailUiState>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Each uiState.value read happens during composition, so a new FolderDetailUiState
        // recomposes this body, and the padding the caller passes in becomes the content modifier.
        FolderDetailContent(
            modifier = Modifier.padding(padding),
            subFolders = uiState.value.subFolders,
            files = uiState.value.files,
            isRefreshing = uiState.value.isRefreshing,
            error = uiState.value.error,
            selection = selection,
            onOpenFolder = onOpenFolder,
            onOpenDocument = onOpenDocument,
        )
    }
}
