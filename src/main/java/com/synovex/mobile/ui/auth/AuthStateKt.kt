@file:JvmName("AuthStateKt")

package com.synovex.mobile.ui.auth

import com.synovex.mobile.R

/**
 * Unknown codes, including an empty one, fall back to the generic message.
 */
fun authErrorResFor(code: String): Int = when (code) {
    "REQUIRED" -> R.string.login_error_required
    "UNAUTHORIZED" -> R.string.login_error_unauthorized
    else -> R.string.login_error_generic
}
