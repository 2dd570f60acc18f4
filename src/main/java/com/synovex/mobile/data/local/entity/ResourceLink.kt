package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A directed edge between two resources: `from` -> `to`, typed by [linkType].
 * `created_by` defaults to `auto`.
 *
 * otherEnd returns fromId whenever the given id matches neither end, so callers should pass one of
 * the two ids. For a self-edge both ends are the same.
 */
@Entity(
    tableName = "resource_links",
    indices = [Index("from_id"), Index("to_id")],
)
data class ResourceLink(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "from_id") val fromId: String,
    @ColumnInfo(name = "to_id") val toId: String,
    @ColumnInfo(name = "link_type") val linkType: String,
    val confidence: Double = 0.0,
    @ColumnInfo(name = "created_by") val createdBy: String = "auto",
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
) {
    /** The end of this edge that isn't [resourceId]. */
    fun otherEnd(resourceId: String): String = if (fromId == resourceId) toId else fromId
}
