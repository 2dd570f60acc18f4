/*
 * Shows one text entry of a lazy list in the medium body style.
 */
package com.synovex.mobile.ui.document.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.RemoteTextItem(text: Pair<String, Boolean>) {
    // Only the string half of the pair is shown; the Boolean is not read here.
    Text(
        text = text.first,
        style = MaterialTheme.typography.bodyMedium,
    )
}
