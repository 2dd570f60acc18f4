package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** The OCR text the server holds for a file; empty when it has none. */
data class FileOcrDto(
    @Json(name = "text") val text: String = "",
)
