package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** The id of what a call changed. */
data class IdResultDto(
    @Json(name = "id") val id: String,
)
