package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `POST groups/{id}/members`. */
data class AddGroupMemberDto(
    @Json(name = "userId") val userId: String,
)
