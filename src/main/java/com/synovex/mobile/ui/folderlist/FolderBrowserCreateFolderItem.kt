/*
 * Renders a full-width outlined button with a folder icon and the create-folder label as a lazy
 * list item. The instance is itself the composable item lambda, so its two constructor values are
 * fixed when it is built, and a change in import state needs a new instance to show.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R

internal class FolderBrowserCreateFolderItem(
    private val isImporting: Boolean,
    private val onCreateFolder: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        OutlinedButton(
            onClick = onCreateFolder,
            enabled = !isImporting,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 4.dp)
        ) {
            Icon(Icons.Default.CreateNewFolder, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.create_folder))
        }
    }
}
