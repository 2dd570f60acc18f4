/*
 * Three-field Moshi-mapped record pairing otherId and linkType with a boolean confirmed flag.
 */
package com.synovex.mobile.data.remote.dto

import com.squareup.moshi.Json

data class RelationVerdictDto(
    @Json(name = "otherId") val otherId: String,
    @Json(name = "linkType") val linkType: String,
    @Json(name = "confirmed") val confirmed: Boolean,
)
