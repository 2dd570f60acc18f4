/*
 * Immutable value holding an id and a username; equality compares both.
 */
package com.synovex.mobile.ui.share

data class GroupMemberUi(
    val id: String,
    val username: String,
)
