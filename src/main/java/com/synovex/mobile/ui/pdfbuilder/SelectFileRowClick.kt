package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.runtime.MutableState
import com.synovex.mobile.data.local.entity.FileEntity

// Toggles the file in the selection: a checked file is removed, an unchecked one added
internal class SelectFileRowClick(
    private val checked: Boolean,
    private val file: FileEntity,
    private val selectedState: MutableState<MutableSet<String>>
) : () -> Unit {
    /**
     * The selection holds resourceIds, so files sharing a resourceId toggle together. Adding an id
     * already present, or removing an absent one, leaves the set unchanged.
     */
    override fun invoke() {
        val resourceId = file.resourceId
        if (checked) {
            selectedState.value = (selectedState.value - resourceId).toMutableSet()
        } else {
            selectedState.value = (selectedState.value + resourceId).toMutableSet()
        }
    }
}
