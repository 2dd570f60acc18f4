package com.synovex.mobile.data.remote

/** Error reported by the backend, carrying its error code and the HTTP status. */
class ApiException(
    val code: String,
    override val message: String,
    val httpCode: Int,
) : Exception(message)
