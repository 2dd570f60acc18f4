package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** A file as the server knows it. */
data class FileDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "folderId") val folderId: String? = null,
    @Json(name = "size") val size: Long = 0,
    @Json(name = "mimeType") val mimeType: String? = null,
    @Json(name = "extension") val extension: String? = null,
    @Json(name = "ownerId") val ownerId: String? = null,
    @Json(name = "hasContent") val hasContent: Boolean = false,
    @Json(name = "contentHash") val contentHash: String? = null,
    @Json(name = "updatedAt") val updatedAt: Long? = null,
)
