package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body and answer of `POST devices`. */
data class DeviceRegistrationDto(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "platform") val platform: String = "android",
)
