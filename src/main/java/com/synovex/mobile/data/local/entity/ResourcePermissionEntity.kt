package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cached access for a resource: its owner, who shared it (if anyone), and how much
 * access the current user effectively has to it.
 *
 * Keyed by resource id alone, so the table holds at most one row per resource. resourceType is not
 * part of the key, so ids must be unique across types.
 */
@Entity(
    tableName = "resource_permissions",
    indices = [Index("owner_id"), Index("shared_by_id"), Index("effective_access")],
)
data class ResourcePermissionEntity(
    @PrimaryKey
    @ColumnInfo(name = "resource_id") val resourceId: String,

    @ColumnInfo(name = "resource_type") val resourceType: String,

    @ColumnInfo(name = "effective_access") val effectiveAccess: String,

    @ColumnInfo(name = "owner_id") val ownerId: String? = null,

    @ColumnInfo(name = "shared_by_id") val sharedById: String? = null,

    /** Null when there is no expiry. */
    @ColumnInfo(name = "expires_at") val expiresAt: Long? = null,

    @ColumnInfo(name = "cached_at") val cachedAt: Long,

    @ColumnInfo(name = "updated_at") val updatedAt: Long,
)
