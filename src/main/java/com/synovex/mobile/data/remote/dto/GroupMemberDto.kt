package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A member of a group. */
data class GroupMemberDto(
    @Json(name = "id") val id: String,
    @Json(name = "username") val username: String,
)
