package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A minimal user identity. */
data class ResolvedUserDto(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
)
