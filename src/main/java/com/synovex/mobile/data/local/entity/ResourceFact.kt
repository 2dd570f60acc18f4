package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A value extracted from within a resource. Each row is one attribute for one
 * resource, e.g. `amount`, `period`, `due_date`, `issuer`, `doc_type`.
 *
 * `confidence` is a score for the extracted value. `origin` marks whether an
 * auto-extractor set the fact or the user did; user-set values win over auto facts
 * of the same type (see [displayFacts]).
 */
@Entity(
    tableName = "resource_facts",
    indices = [
        Index("resource_id"),
        Index("resource_id", "fact_type"),
    ],
)
data class ResourceFact(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "resource_id") val resourceId: String,
    @ColumnInfo(name = "fact_type") val factType: String,
    @ColumnInfo(name = "value_text") val valueText: String? = null,
    @ColumnInfo(name = "value_num") val valueNum: Double? = null,
    @ColumnInfo(name = "value_date") val valueDate: String? = null,
    val confidence: Double = 0.0,
    val origin: String = "auto", // "auto" | "user"
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
)

/**
 * Facts to show: auto facts are hidden when the user has set a fact of the same type,
 * then sorted by fact type and value text.
 */
fun displayFacts(all: List<ResourceFact>): List<ResourceFact> {
    /**
     * Types the user has set at least once. Duplicates collapse, so one user fact hides every auto
     * fact of that type.
     */
    val userTypes = all.filter { it.origin == "user" }.map { it.factType }.toSet()
    /**
     * All user facts stay, even several of one type. Null value text sorts as empty, ahead of any
     * text within its type.
     */
    return all
        .filter { it.origin == "user" || it.factType !in userTypes }
        .sortedWith(compareBy({ factTypeOrder(it.factType) }, { it.valueText ?: "" }))
}

/**
 * Unknown types all share the last rank, so among them order falls to value text, not type name.
 */
private fun factTypeOrder(type: String): Int = when (type) {
    "issuer" -> 0
    "amount" -> 1
    "due_date" -> 2
    "date" -> 3
    "period" -> 4
    "reference" -> 5
    "doc_type" -> 6
    else -> 7
}
