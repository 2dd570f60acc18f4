/*
 * Moshi maps one share link's JSON object here, matching keys exactly as annotated, so snake-case
 * resource_id sits beside camel-case keys.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/**
 * Unlike the grant's numeric expiry, expiresAt here is an optional string that defaults to null.
 */
data class ShareLinkDto(
    @Json(name = "token") val token: String,
    @Json(name = "resource_id") val resourceId: String,
    @Json(name = "resourceType") val resourceType: String,
    @Json(name = "name") val name: String,
    @Json(name = "access") val access: String,
    @Json(name = "expiresAt") val expiresAt: String? = null,
)
