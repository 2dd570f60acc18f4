/*
 * Maps access strings to ordered ranks, viewer 1 up to owner 4, with 0 for null or any unknown
 * string.
 */
package com.synovex.mobile.data.local.entity

object AccessRank {
    const val VIEWER = "viewer"
    const val COMMENTER = "commenter"
    const val EDITOR = "editor"
    const val OWNER = "owner"
    fun rank(access: String?): Int = when (access) {
        VIEWER -> 1; COMMENTER -> 2; EDITOR -> 3; OWNER -> 4; else -> 0
    }
}
