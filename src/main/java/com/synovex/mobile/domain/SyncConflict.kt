package com.synovex.mobile.domain

/**
 * Snapshot of a sync conflict.
 * Immutable value — safe to pass across threads.
 */
data class SyncConflict(
    val operationId: String,
    val resourceId: String,
    val serverName: String,
    val serverUpdatedAt: Long,
    val seenAt: Long,
)
