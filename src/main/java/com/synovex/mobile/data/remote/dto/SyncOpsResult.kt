package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Answer of `POST sync/ops`: which operations were applied, which failed, which met a conflict. */
data class SyncOpsResult(
    @Json(name = "applied") val applied: List<String> = emptyList(),
    @Json(name = "failed") val failed: List<SyncOpFailureDto> = emptyList(),
    @Json(name = "conflicts") val conflicts: List<SyncConflictDto> = emptyList(),
)

data class SyncOpFailureDto(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String = "",
)
