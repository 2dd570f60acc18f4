package com.synovex.mobile.ui.share

/** View model for a share link. */
data class ShareLinkUi(
    val token: String,
    val access: String,
    /** Null when the link never expires. */
    val expiresAt: String?,
    val url: String
)
