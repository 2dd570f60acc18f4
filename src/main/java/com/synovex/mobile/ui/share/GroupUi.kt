/*
 * Immutable group value; members defaults to empty, and isOwner defaults to true only when role
 * exactly equals "owner", case-sensitive, unless a caller passes it explicitly.
 */
package com.synovex.mobile.ui.share

data class GroupUi(
    val id: String,
    val name: String,
    val role: String,
    val members: List<GroupMemberUi> = emptyList(),
    val isOwner: Boolean = role == "owner",
)
