package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Files with the same content; the first one is the one to keep. */
data class DuplicateGroupDto(
    @Json(name = "contentHash") val contentHash: String,
    @Json(name = "size") val size: Long = 0,
    @Json(name = "files") val files: List<FileDto>,
)
