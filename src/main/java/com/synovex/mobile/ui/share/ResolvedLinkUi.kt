package com.synovex.mobile.ui.share

/**
 * The resource behind a resolved share link: its id, type, display name and the
 * access level the link carries.
 */
data class ResolvedLinkUi(
    val token: String,
    val resourceId: String,
    val resourceType: String,
    val name: String,
    val access: String
)
