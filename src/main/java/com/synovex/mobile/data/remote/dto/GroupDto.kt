package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A group of users; [role] is the caller's role in it, "owner" or "member". */
data class GroupDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "role") val role: String = "member",
)
