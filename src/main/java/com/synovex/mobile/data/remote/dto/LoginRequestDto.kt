package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `POST auth/login`. */
data class LoginRequestDto(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "deviceId") val deviceId: String? = null,
)
