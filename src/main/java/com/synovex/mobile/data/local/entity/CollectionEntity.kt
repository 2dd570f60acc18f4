package com.synovex.mobile.data.local.entity

/** Saved search. */
data class CollectionEntity(
    val id: Long = 0,
    val name: String,
    val query: String = "",
    val facetsJson: String = "{}",
    val category: String? = null,
    val createdAt: Long
)
