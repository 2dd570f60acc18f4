package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A location of a file, optionally tied to a device. */
data class PlacementDto(
    @Json(name = "locationType") val locationType: String,
    @Json(name = "deviceId") val deviceId: String? = null,
    // Whether the file's bytes are present at this location.
    @Json(name = "hasBytes") val hasBytes: Boolean,
    @Json(name = "updatedAt") val updatedAt: String? = null,
)
