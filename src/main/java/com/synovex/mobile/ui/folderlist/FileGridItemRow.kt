/*
 * Builds one lazy-list row from the FilePair at the given index. The left file always gets a card,
 * and the right slot holds either a second card or a spacer. Each slot has weight 1f, so a row
 * with one file keeps its card half-width and aligned with the cards in full rows.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.synovex.mobile.ui.components.SelectionState

/* One row of the file grid: two cards side by side, or a card and an empty slot. */
internal class FileGridItemRow(
    private val items: List<FilePair>,
    private val selection: SelectionState,
    private val onOpenDocument: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index is the row index from the lazy list and must be within items.
        val row = items[index]
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The open action is remembered, keyed on onOpenDocument and row, so a new instance is
            // made only when either changes. This keeps the card's click argument the same across
            // recompositions.
            FileCard(
                row.left,
                selection,
                remember(onOpenDocument, row) { FileGridLeftOpenAction(onOpenDocument, row) },
                Modifier.weight(1f),
            )
            // The right open action reads row.right!!. It is built only inside this branch, so it
            // exists only for rows that have a second file.
            if (row.right != null) {
                FileCard(
                    row.right,
                    selection,
                    remember(onOpenDocument, row) { FileGridRightOpenAction(onOpenDocument, row) },
                    Modifier.weight(1f),
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
