package com.synovex.mobile.ui.auth

import com.synovex.mobile.R
import com.synovex.mobile.data.remote.dto.UserDto

/**
 * Sealed, so a when over AuthState needs no else branch.
 */
sealed interface AuthState {
    data object Loading : AuthState

    /** Signed out; [expired] marks an expired session, [username] may carry the last user. */
    data class SignedOut(val expired: Boolean = false, val username: String? = null) : AuthState

    data object Local : AuthState

    data class SignedIn(val user: UserDto) : AuthState
}

/**
 * Unknown codes, including an empty one, fall back to the generic message.
 */
fun authErrorResFor(code: String): Int = when (code) {
    "REQUIRED" -> R.string.login_error_required
    "UNAUTHORIZED" -> R.string.login_error_unauthorized
    else -> R.string.login_error_generic
}
