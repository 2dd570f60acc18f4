/*
 * Auth events: a session expiring, with its username if known, or re-authentication.
 */
package com.synovex.mobile.auth

import com.synovex.mobile.data.remote.dto.UserDto

sealed interface AuthEvent {
    data class SessionExpired(val username: String?) : AuthEvent
    data class Reauthenticated(val user: UserDto) : AuthEvent
}
