/*
 * Checkbox change handler that flips one file's resource id in the shared selection set.
 */
package com.synovex.mobile.ui.pdfbuilder

import androidx.compose.runtime.MutableState
import com.synovex.mobile.data.local.entity.FileEntity

// Toggles the file in the selection based on its state when remembered
internal class SelectFileCheckedChange(
    private val checked: Boolean,
    private val file: FileEntity,
    private val selectedState: MutableState<MutableSet<String>>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val resourceId = file.resourceId
        // The argument is not read: the captured checked decides, e.g. selection {a, b} with file
        // b checked becomes {a}.
        if (checked) {
            selectedState.value = (selectedState.value - resourceId).toMutableSet()
        } else {
            selectedState.value = (selectedState.value + resourceId).toMutableSet()
        }
    }
}
