/*
 * Moshi-mapped login reply: a token, its expiry value and the user.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

data class LoginResponseDto(
    @Json(name = "token") val token: String,
    @Json(name = "expires_at") val expiresAt: Long,
    @Json(name = "user") val user: UserDto,
)
