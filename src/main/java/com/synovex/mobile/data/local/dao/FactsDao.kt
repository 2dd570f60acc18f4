/*
 * Declares Room access to resource_facts keyed by resource_id: a live and a one-shot read of one
 * resource's facts ordered by fact_type then id, bulk insert, deletion of all facts or only
 * user-origin facts, and a live sorted list of distinct doc_type values.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.synovex.mobile.data.local.entity.ResourceFact
import kotlinx.coroutines.flow.Flow

/** Facts found in or set for a resource, in `resource_facts`. */
@Dao
interface FactsDao {
    @Query("SELECT * FROM resource_facts WHERE resource_id = :resourceId ORDER BY fact_type, id")
    fun observeForResource(resourceId: String): Flow<List<ResourceFact>>

    @Query("SELECT * FROM resource_facts WHERE resource_id = :resourceId ORDER BY fact_type, id")
    suspend fun getForResource(resourceId: String): List<ResourceFact>

    @Query("DELETE FROM resource_facts WHERE resource_id = :resourceId")
    suspend fun deleteForResource(resourceId: String)

    @Insert
    suspend fun insertAll(facts: List<ResourceFact>)

    /**
     * Rows with any other origin, or with a NULL origin, stay in place.
     */
    @Query("DELETE FROM resource_facts WHERE resource_id = :resourceId AND origin = 'user'")
    suspend fun deleteUserFacts(resourceId: String)

    @Query("SELECT DISTINCT value_text FROM resource_facts WHERE fact_type = 'doc_type' AND value_text IS NOT NULL ORDER BY value_text")
    fun observeDocTypes(): Flow<List<String>>
}
