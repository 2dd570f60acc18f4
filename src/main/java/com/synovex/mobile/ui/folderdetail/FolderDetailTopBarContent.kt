/*
 * Builds the folder detail top app bar as a composable lambda object that shares MutableState
 * flags with its caller. The actions only set the create-dialog and share-sheet flags to true, so
 * showing those surfaces is left to whatever reads the flags. The title and navigation icon
 * receive the selection state. While a selection is active the actions area renders nothing, which
 * hides create, the status action and the more menu.
 */
package com.synovex.mobile.ui.folderdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.components.HeaderStatusAction
import com.synovex.mobile.ui.components.SelectionState

internal class FolderDetailTopBarContent(
    private val selection: SelectionState,
    private val uiState: State<FolderDetailUiState>,
    private val onBack: () -> Unit,
    private val showCreateDialog: MutableState<Boolean>,
    private val syncViewModel: SyncViewModel,
    private val connectionStatusViewModel: ConnectionStatusViewModel,
    private val showMoreMenu: MutableState<Boolean>,
    private val showShareSheet: MutableState<Boolean>,
    private val viewModel: FolderDetailViewModel,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = {
                FolderDetailTitle(
                    selection = selection,
                    folderName = uiState.value.folder?.name.orEmpty(),
                )
            },
            navigationIcon = {
                FolderDetailNavigationIcon(
                    selection = selection,
                    onBack = onBack,
                )
            },
            actions = {
                if (!selection.active) {
                    IconButton(onClick = { showCreateDialog.value = true }) {
                        FolderDetailCreateIcon()
                    }
                    HeaderStatusAction(
                        syncViewModel = syncViewModel,
                        connectionStatusViewModel = connectionStatusViewModel,
                    )
                    // The Box anchors the DropdownMenu to the more button, so the menu opens from
                    // that button's position.
                    Box(contentAlignment = Alignment.TopStart) {
                        IconButton(onClick = { showMoreMenu.value = true }) {
                            FolderDetailMoreIcon()
                        }
                        // Whether the menu is expanded is driven only by showMoreMenu. Tapping
                        // outside the menu or pressing back clears the flag through
                        // onDismissRequest.
                        DropdownMenu(
                            expanded = showMoreMenu.value,
                            onDismissRequest = { showMoreMenu.value = false },
                        ) {
                            // The menu is closed before the share sheet flag is raised, so both
                            // never show together. The item is disabled while uiState reports
                            // canShare as false.
                            DropdownMenuItem(
                                text = { FolderDetailShareItemText() },
                                onClick = {
                                    showMoreMenu.value = false
                                    showShareSheet.value = true
                                },
                                enabled = uiState.value.canShare,
                            )
                            // Closes the menu, then scans the phone's folders and asks the view model to refresh.
                            DropdownMenuItem(
                                text = { FolderDetailRefreshItemText() },
                                onClick = {
                                    showMoreMenu.value = false
                                    syncViewModel.syncNow()
                                    viewModel.refresh()
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}
