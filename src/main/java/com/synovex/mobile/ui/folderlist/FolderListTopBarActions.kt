/*
 * Builds the top bar's trailing actions from shared state: first a sync and connection status
 * action, then a sharing button with its dropdown. The UI state, selection and connection status
 * are read during composition, so changes to those values decide what is shown. The caller owns
 * the share menu's open flag and the share target as MutableStates, and they are passed on to the
 * menu content, which can change them.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.connection.ServerConnectionStatus
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.components.HeaderStatusAction
import com.synovex.mobile.ui.components.SelectionState

internal class FolderListTopBarActions(
    private val selection: SelectionState,
    private val syncViewModel: SyncViewModel,
    private val connectionStatusViewModel: ConnectionStatusViewModel,
    private val uiState: State<FolderListUiState>,
    private val connectionStatus: State<ServerConnectionStatus>,
    private val showShareMenu: MutableState<Boolean>,
    private val defaultRootId: State<String?>,
    private val shareTarget: MutableState<ShareTarget?>,
    private val folderLabel: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Returns before drawing anything while move mode or a selection is active, so neither the
        // status action nor sharing appears then.
        if (uiState.value.moveMode || selection.active) return

        HeaderStatusAction(
            syncViewModel = syncViewModel,
            connectionStatusViewModel = connectionStatusViewModel,
        )

        // Sharing appears only on the folders view, and only when the connection status is
        // anything other than Local.
        if (uiState.value.view == HomeView.FOLDERS && connectionStatus.value != ServerConnectionStatus.Local) {
            Box {
                IconButton(onClick = { showShareMenu.value = true }) {
                    Icon(Icons.Filled.People, contentDescription = "Sharing")
                }
                DropdownMenu(expanded = showShareMenu.value, onDismissRequest = { showShareMenu.value = false }) {
                    FolderListShareMenuContent(
                        showShareMenu = showShareMenu,
                        uiState = uiState,
                        defaultRootId = defaultRootId,
                        shareTarget = shareTarget,
                        folderLabel = folderLabel,
                    )
                }
            }
        }
    }
}
