/*
 * Wraps a message string as lazy-list item content, so an instance can be passed wherever a
 * @Composable (LazyItemScope) -> Unit is expected.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* Error message shown above the file grid. */
internal class FileGridErrorItem(
    private val message: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The text fills the width with 12dp above it and takes the error color from the current
        // theme.
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
