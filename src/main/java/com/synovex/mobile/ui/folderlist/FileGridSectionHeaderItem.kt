/*
 * Lazy-list item content that draws a section header labelled with the FileSection's dayLabel. The
 * scope parameter is not used.
 */
package com.synovex.mobile.ui.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FileGridSectionHeaderItem(
    private val section: FileSection,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SectionHeader(section.dayLabel)
    }
}
