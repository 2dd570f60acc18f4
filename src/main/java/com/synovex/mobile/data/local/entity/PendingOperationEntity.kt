package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One change waiting in the outbox for `POST sync/ops`. Rows stay once synced, so a synced CREATE
 * tells that the server knows the resource. [status] is pending, synced or failed.
 */
@Entity(
    tableName = "pending_operations",
    indices = [Index("resource_id"), Index("status"), Index("created_at")],
)
data class PendingOperationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "resource_id") val resourceId: String,
    @ColumnInfo(name = "resource_type") val resourceType: String,
    @ColumnInfo(name = "op_type") val opType: String,
    @ColumnInfo(name = "payload_json") val payloadJson: String = "{}",
    @ColumnInfo(name = "device_id") val deviceId: String? = null,
    val status: String = STATUS_PENDING,
    val attempts: Int = 0,
    @ColumnInfo(name = "last_error") val lastError: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
) {
    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_SYNCED = "synced"
        const val STATUS_FAILED = "failed"
    }
}
