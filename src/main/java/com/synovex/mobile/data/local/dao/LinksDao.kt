/*
 * Adds relation rows in bulk, deletes every row that touches one resource, and reads those same
 * rows, highest confidence first, either as a Flow or as a single list.
 */
package com.synovex.mobile.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.synovex.mobile.data.local.entity.ResourceLink
import kotlinx.coroutines.flow.Flow

/** Relations between resources, in `resource_links`; a relation is found from either end. */
@Dao
interface LinksDao {
    @Insert
    suspend fun insertAll(links: List<ResourceLink>)

    /**
     * The OR covers both columns, so a resource's links go whichever end it sits on.
     */
    @Query("DELETE FROM resource_links WHERE from_id = :resourceId OR to_id = :resourceId")
    suspend fun deleteForResource(resourceId: String)

    @Query("""
        SELECT * FROM resource_links
        WHERE from_id = :resourceId OR to_id = :resourceId
        ORDER BY confidence DESC
    """)
    fun observeForResource(resourceId: String): Flow<List<ResourceLink>>

    @Query("""
        SELECT * FROM resource_links
        WHERE from_id = :resourceId OR to_id = :resourceId
        ORDER BY confidence DESC
    """)
    suspend fun getForResource(resourceId: String): List<ResourceLink>
}
