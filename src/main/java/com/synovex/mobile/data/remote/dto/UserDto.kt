package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** An account as the server returns it; stored as JSON with the session. */
data class UserDto(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
)
