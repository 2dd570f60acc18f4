/*
 * Stores saved searches in Room through CollectionDao. One Moshi adapter turns the facet map into
 * JSON on save and back into a map in facetsOf.
 */
package com.synovex.mobile.data.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.synovex.mobile.data.local.dao.CollectionDao
import com.synovex.mobile.data.local.entity.CollectionEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/** Saved searches: a query, a category and the facet filters, stored as JSON. */
@Singleton
class CollectionsRepository @Inject constructor(
    private val collectionDao: CollectionDao,
    moshi: Moshi,
) {
    /**
     * A stored facet value that is not a string makes fromJson throw, and facetsOf turns that into
     * an empty map.
     */
    private val facetsAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
    )

    fun observeCollections(): Flow<List<CollectionEntity>> = collectionDao.observeAll()

    /**
     * The name is trimmed but not checked for blank or duplicate values. createdAt is the current
     * wall-clock time, and the returned Long is whatever CollectionDao.insert returns.
     */
    suspend fun save(name: String, query: String, category: String?, facets: Map<String, String>): Long =
        collectionDao.insert(
            CollectionEntity(name = name.trim(), query = query, facetsJson = facetsAdapter.toJson(facets), category = category, createdAt = System.currentTimeMillis()),
        )

    suspend fun delete(id: Long) = collectionDao.deleteById(id)

    /** The facet filters of a saved search; unreadable JSON gives none. */
    fun facetsOf(collection: CollectionEntity): Map<String, String> =
        runCatching { facetsAdapter.fromJson(collection.facetsJson) }.getOrNull().orEmpty()
}
