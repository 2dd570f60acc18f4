/*
 * Moshi maps one share grant's JSON object onto this class, reading each field from the key named
 * in its Json annotation.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/**
 * Only granteeKind, expiresAt and updatedAt carry defaults ("user", null and 0); the other four
 * fields have none.
 */
data class ShareGrantDto(
    @Json(name = "granteeUserId") val granteeUserId: String,
    @Json(name = "granteeKind") val granteeKind: String = "user",
    @Json(name = "username") val username: String,
    @Json(name = "access") val access: String,
    @Json(name = "inherit") val inherit: Boolean,
    @Json(name = "expiresAt") val expiresAt: Long? = null,
    @Json(name = "updatedAt") val updatedAt: Long = 0,
)
