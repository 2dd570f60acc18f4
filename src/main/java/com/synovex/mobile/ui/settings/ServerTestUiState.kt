package com.synovex.mobile.ui.settings

/**
 * Defaults describe the idle, untested state before any connection check.
 */
data class ServerTestUiState(
    val isTesting: Boolean = false,
    val success: Boolean? = null, // null = not tested, true = ok, false = fail
)
