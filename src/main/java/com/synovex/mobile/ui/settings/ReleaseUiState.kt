package com.synovex.mobile.ui.settings

/**
 * Defaults describe the idle state before any release has run.
 */
data class ReleaseUiState(
    val running: Boolean = false,
    /** Most recent release count, or null if none. */
    val released: Int? = null,
)
