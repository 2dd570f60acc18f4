/*
 * Immutable value pairing a string resource ID with a raw string.
 */
package com.synovex.mobile.ui.share

import androidx.annotation.StringRes

internal data class AccessOption(
    @StringRes val labelRes: Int,
    val value: String,
)
