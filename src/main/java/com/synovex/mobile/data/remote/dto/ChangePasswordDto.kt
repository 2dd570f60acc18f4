package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

/** Body of `PATCH users/me/password`. */
data class ChangePasswordDto(
    @Json(name = "currentPassword") val currentPassword: String,
    @Json(name = "newPassword") val newPassword: String,
)
