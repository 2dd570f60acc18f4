/*
 * Renders the header item at the top of the folder lazy list. At the root it is only a small
 * spacer. Inside a subfolder it is a row with a back button that calls onBrowseUp and, when the
 * name is known, the folder's name. All three values are fixed at construction, so a change of
 * location needs a new instance to show.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class FolderBrowserRootItem(
    private val atRoot: Boolean,
    private val onBrowseUp: () -> Unit,
    private val browseFolderName: String?
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // At the root there is nothing to go up to, so no back button is drawn, and the 8dp spacer
        // matches the row's top padding.
        if (atRoot) {
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(onClick = onBrowseUp) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                // A null name leaves only the back button. With weight(1f), a long name takes the
                // remaining width and ends in an ellipsis on a single line.
                if (browseFolderName != null) {
                    Text(
                        text = browseFolderName,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
