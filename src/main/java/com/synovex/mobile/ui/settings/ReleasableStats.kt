/*
 * Carries a count and a byte total as plain immutable values.
 */
package com.synovex.mobile.ui.settings

data class ReleasableStats(
    val count: Int,
    val bytes: Long,
)
