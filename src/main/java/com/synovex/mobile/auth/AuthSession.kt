/*
 * Groups a token with its user and an optional expiry, null by default.
 */
package com.synovex.mobile.auth

import com.synovex.mobile.data.remote.dto.UserDto

data class AuthSession(
    val token: String,
    val user: UserDto,
    val expiresAt: Long? = null,
)
