package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `POST export`: the password that protects the ZIP. */
data class ExportRequestDto(
    @Json(name = "password") val password: String,
)
