package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A fact the server found in a file. */
data class FactDto(
    @Json(name = "factType") val factType: String,
    @Json(name = "valueText") val valueText: String? = null,
    @Json(name = "valueNum") val valueNum: Double? = null,
    @Json(name = "valueDate") val valueDate: String? = null,
    @Json(name = "confidence") val confidence: Double = 0.0,
    @Json(name = "origin") val origin: String = "auto",
)
