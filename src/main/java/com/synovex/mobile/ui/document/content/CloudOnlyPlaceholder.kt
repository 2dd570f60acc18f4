/*
 * Shows a centered placeholder for the given file: its category icon, a title and a muted hint,
 * both texts taken from string resources. The caller's modifier sets the size of the column.
 */
package com.synovex.mobile.ui.document.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.components.FileCategoryIcon

@Composable
fun CloudOnlyPlaceholder(file: FileEntity, modifier: Modifier = Modifier) {
    // Arrangement.Center only has an effect when the modifier gives the column more height than
    // its children need.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The file entity is used only to pick this icon.
        FileCategoryIcon(file = file, size = 64.dp)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.document_cloud_only), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // TextAlign.Center centers each wrapped line of the hint, while the column's alignment
        // centers only the text block as a whole.
        Text(
            stringResource(R.string.document_cloud_only_hint),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
