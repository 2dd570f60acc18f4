package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A folder as the server knows it. */
data class FolderDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "parentId") val parentId: String? = null,
    @Json(name = "ownerId") val ownerId: String? = null,
)
