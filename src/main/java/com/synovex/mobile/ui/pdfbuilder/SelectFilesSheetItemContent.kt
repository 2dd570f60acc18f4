/*
 * Renders one selectable file row in a lazy list: icon, single-line name, formatted size and a
 * checkbox. Checked state comes from the shared set of selected resource ids, and both the row
 * click and the checkbox toggle the file's id there by assigning a new set to the state.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.components.FileCategoryIcon
import com.synovex.mobile.ui.components.formatFileSize

class SelectFilesSheetItemContent(
    private val items: List<FileEntity>,
    private val selectedState: MutableState<MutableSet<String>>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val file = items[index]
        // Reading the state here ties this row's recomposition to selection changes; membership is
        // by resourceId.
        val checked = selectedState.value.contains(file.resourceId)
        // checked is a remember key, so each toggle rebuilds the handler; with a stale checked, a
        // second click would repeat the first change.
        val onClick = remember(checked, selectedState, file) { SelectFileRowClick(checked, file, selectedState) }
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClickLabel = file.name, role = Role.Checkbox, onClick = onClick)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FileCategoryIcon(file, 24.dp)
            Spacer(Modifier.width(12.dp))
            // Weight gives the text the leftover width, so long names ellipsize instead of
            // crowding out the checkbox.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = file.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = formatFileSize(file.size),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(Modifier.width(8.dp))
            // Built the same way as the row handler, so tapping the box or the row flips the same
            // id.
            val onCheckedChange = remember(checked, selectedState, file) { SelectFileCheckedChange(checked, file, selectedState) }
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
