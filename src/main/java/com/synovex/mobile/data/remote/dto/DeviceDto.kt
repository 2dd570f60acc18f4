package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A device registered on the account. */
data class DeviceDto(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "lastSeenAt") val lastSeenAt: Long? = null,
)
