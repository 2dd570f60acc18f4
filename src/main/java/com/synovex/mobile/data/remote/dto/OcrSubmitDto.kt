/*
 * Moshi-mapped object carrying a file id under the JSON key fileId.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

data class OcrSubmitDto(
    @Json(name = "fileId") val fileId: String,
)
