package com.synovex.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * What the user has selected in a list (files, folders or both; each list chooses its keys).
 * The selection is active while anything is selected; a long press starts it.
 */
@Stable
class SelectionState {
    var selected: Set<Any> by mutableStateOf(emptySet())
        private set

    val active: Boolean get() = selected.isNotEmpty()
    val count: Int get() = selected.size

    fun isSelected(key: Any): Boolean = key in selected

    fun toggle(key: Any) {
        selected = if (key in selected) selected - key else selected + key
    }

    fun clear() {
        selected = emptySet()
    }
}

@Composable
fun rememberSelectionState(): SelectionState = remember { SelectionState() }
