package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Every JSON answer of the server: the payload on success, the error otherwise. */
data class ApiEnvelope<T>(
    @Json(name = "data") val data: T? = null,
    @Json(name = "error") val error: ApiErrorDto? = null,
    @Json(name = "meta") val meta: ApiMetaDto? = null,
)

data class ApiErrorDto(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String = "",
)

/** Paging of a list answer. */
data class ApiMetaDto(
    @Json(name = "page") val page: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "total") val total: Int? = null,
)
