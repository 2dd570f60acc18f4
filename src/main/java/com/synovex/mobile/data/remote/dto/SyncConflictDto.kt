/*
 * Moshi maps one sync conflict's JSON object here, keyed by the snake-case operation_id and
 * resource_id.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/**
 * serverName defaults to an empty string and serverUpdatedAt to 0.
 */
data class SyncConflictDto(
    @Json(name = "operation_id") val operationId: String,
    @Json(name = "resource_id") val resourceId: String,
    @Json(name = "serverName") val serverName: String = "",
    @Json(name = "serverUpdatedAt") val serverUpdatedAt: Long = 0,
)
