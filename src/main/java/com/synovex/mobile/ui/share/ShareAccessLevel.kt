package com.synovex.mobile.ui.share

/**
 * The access levels a Synovex share can carry — what a grantee may do with the resource.
 */
object ShareAccessLevel {
    /**
     * Plain strings, matching the String access fields on the share view models.
     */
    const val VIEWER = "viewer"
    const val COMMENTER = "commenter"
    const val EDITOR = "editor"
}
