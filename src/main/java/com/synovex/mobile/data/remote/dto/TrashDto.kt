package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A trashed file or folder; [type] is "file" or "folder". */
data class TrashDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "trashedAt") val trashedAt: Long? = null,
)
