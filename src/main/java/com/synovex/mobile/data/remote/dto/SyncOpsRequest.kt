package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `POST sync/ops`: outbox operations in the order they were made. */
data class SyncOpsRequest(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "ops") val ops: List<SyncOpDto>,
)

data class SyncOpDto(
    @Json(name = "id") val id: String,
    @Json(name = "resourceId") val resourceId: String,
    @Json(name = "resourceType") val resourceType: String,
    @Json(name = "type") val type: String,
    @Json(name = "payload") val payload: Map<String, Any?>,
    @Json(name = "createdAt") val createdAt: Long,
)
