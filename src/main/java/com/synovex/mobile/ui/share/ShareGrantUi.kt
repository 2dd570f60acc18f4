package com.synovex.mobile.ui.share

/**
 * View model for one grant, mapped when reading the sharing sheet.
 */
data class ShareGrantUi(
    val granteeUserId: String,
    val kind: String = "user",
    val username: String,
    val access: String,
    val inherit: Boolean,
    /** Null when the grant has no expiry. */
    val expiresAt: Long?,
    val expired: Boolean
)
