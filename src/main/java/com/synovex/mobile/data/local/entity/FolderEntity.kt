package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A folder, local (SAF tree or document uri) or known only from the server (uri null). A folder
 * without a parent and with a uri is a watched SAF root.
 */
@Entity(
    tableName = "folders",
    indices = [Index(value = ["resource_id"], unique = true), Index("parent_resource_id"), Index("trashed_at")],
)
data class FolderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "resource_id") val resourceId: String,
    val name: String,
    val uri: String? = null,
    @ColumnInfo(name = "parent_resource_id") val parentResourceId: String? = null,
    @ColumnInfo(name = "owner_id") val ownerId: String? = null,
    @ColumnInfo(name = "sync_status") val syncStatus: String = FileStatus.LOCAL,
    @ColumnInfo(name = "trashed_at") val trashedAt: Long? = null,
    @ColumnInfo(name = "added_at") val addedAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
)
