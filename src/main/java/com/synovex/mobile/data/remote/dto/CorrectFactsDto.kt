package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `PATCH files/{id}/facts`. */
data class CorrectFactsDto(
    @Json(name = "facts") val facts: List<Map<String, Any?>>,
)
