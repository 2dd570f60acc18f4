package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** OCR job status. text and error are optional. */
data class OcrJobDto(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
    @Json(name = "text") val text: String? = null,
    @Json(name = "error") val error: String? = null,
)
