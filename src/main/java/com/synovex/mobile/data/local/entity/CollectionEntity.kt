package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Saved search. */
@Entity(tableName = "collections")
data class CollectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val query: String = "",
    @ColumnInfo(name = "facets_json") val facetsJson: String = "{}",
    val category: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long
)
