package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** The caller's access to a shared resource. */
data class ResourcePermissionDto(
    @Json(name = "resourceId") val resourceId: String,
    @Json(name = "resourceType") val resourceType: String,
    @Json(name = "effectiveAccess") val effectiveAccess: String,
    @Json(name = "ownerId") val ownerId: String? = null,
    @Json(name = "sharedById") val sharedById: String? = null,
    @Json(name = "expiresAt") val expiresAt: Long? = null,
    @Json(name = "updatedAt") val updatedAt: Long = 0,
)
