package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/**
 * A relation row carrying a summary of the other endpoint (name, type, size).
 */
data class RelationDto(
    @Json(name = "id") val id: String,
    @Json(name = "otherId") val otherId: String,
    @Json(name = "type") val type: String,
    @Json(name = "confidence") val confidence: Double = 0.0,
    @Json(name = "createdBy") val createdBy: String = "auto",
    @Json(name = "otherName") val otherName: String = "",
    @Json(name = "otherType") val otherType: String = "file",
    @Json(name = "otherSize") val otherSize: Long = 0,
)
