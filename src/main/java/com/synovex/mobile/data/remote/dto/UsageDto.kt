package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** The account's storage use. */
data class UsageDto(
    @Json(name = "fileCount") val fileCount: Int,
    @Json(name = "totalBytes") val totalBytes: Long,
)
