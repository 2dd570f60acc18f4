/*
 * Draws a tinted Material icon that shows where a FileEntity's content lives. FileSyncStatusIcon
 * maps the entity's syncStatus to one of three placements. It then looks up an icon, a localized
 * label used as the content description, and a tint chosen by the system dark-theme setting. The
 * colour and label helpers read composition state, so they can only run inside composition.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FileStatus

/**
 * Any status other than CLOUD or LOCAL_CLOUD, including values added to FileStatus later, falls
 * through to LOCAL.
 */
private fun FileEntity.syncPlacement(): FileSyncPlacement {
    return when (syncStatus) {
        FileStatus.CLOUD -> FileSyncPlacement.CLOUD
        FileStatus.LOCAL_CLOUD -> FileSyncPlacement.LOCAL_CLOUD
        else -> FileSyncPlacement.LOCAL
    }
}

private fun FileSyncPlacement.getIcon(): ImageVector {
    return when (this) {
        FileSyncPlacement.LOCAL -> Icons.Default.CloudOff
        FileSyncPlacement.CLOUD -> Icons.Default.Cloud
        FileSyncPlacement.LOCAL_CLOUD -> Icons.Default.CloudDone
    }
}

@Composable
private fun FileSyncPlacement.getColor(): Color {
    // This reads the device setting, not the app's own theme, so an app-level theme override does
    // not change the tint.
    val isDarkTheme = isSystemInDarkTheme()
    return when (this) {
        FileSyncPlacement.LOCAL -> if (isDarkTheme) Color(0xFFFFB74D) else Color(0xFFB26A00)
        FileSyncPlacement.CLOUD -> if (isDarkTheme) Color(0xFF90CAF9) else Color(0xFF1565C0)
        FileSyncPlacement.LOCAL_CLOUD -> if (isDarkTheme) Color(0xFF81C784) else Color(0xFF2E7D32)
    }
}

@Composable
private fun FileSyncPlacement.label(): String {
    return when (this) {
        FileSyncPlacement.LOCAL -> stringResource(R.string.sync_placement_local)
        FileSyncPlacement.CLOUD -> stringResource(R.string.sync_placement_cloud)
        FileSyncPlacement.LOCAL_CLOUD -> stringResource(R.string.sync_placement_local_cloud)
    }
}

@Composable
fun FileSyncStatusIcon(
    file: FileEntity,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // The placement is computed once and shared by icon, label and tint, so all three stay
    // consistent.
    val placement = file.syncPlacement()
    
    Icon(
        imageVector = placement.getIcon(),
        contentDescription = placement.label(),
        modifier = modifier.size(size),
        tint = placement.getColor()
    )
}
