package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `POST groups`. */
data class CreateGroupDto(
    @Json(name = "name") val name: String,
)
