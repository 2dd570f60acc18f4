package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** One stored version of a file. */
data class VersionDto(
    @Json(name = "versionNo") val versionNo: Int,
    @Json(name = "size") val size: Long,
    @Json(name = "createdAt") val createdAt: Long,
)
