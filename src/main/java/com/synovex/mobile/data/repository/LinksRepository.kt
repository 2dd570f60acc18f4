/*
 * Keeps the local link rows for one resource in step with the server: reads go straight to the
 * DAO, while sync and verdict writes replace every row for the resource inside a Room transaction.
 * Both write paths store each pair with the smaller id as fromId, so a pair is kept in only one
 * orientation.
 */
package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.LinksDao
import com.synovex.mobile.data.local.entity.ResourceLink
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.dto.RelationDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LinksRepository @Inject constructor(
    private val db: AppDatabase,
    private val linksDao: LinksDao,
    private val api: ApiClient,
) {
    fun observeRelations(resourceId: String): Flow<List<ResourceLink>> =
        linksDao.observeForResource(resourceId)

    suspend fun getRelations(resourceId: String): List<ResourceLink> =
        linksDao.getForResource(resourceId)

    /** Pull fresh link state from the server and replace the local rows. */
    suspend fun syncFromServer(resourceId: String): List<ResourceLink> {
        // The network call runs before any transaction, so if it throws, the local rows stay as
        // they were.
        val remote = api.listRelations(resourceId)
        val now = System.currentTimeMillis()
        val entities = remote.map { it.toEntity(resourceId, now) }
        db.withTransaction {
            linksDao.deleteForResource(resourceId)
            // An empty server reply leaves the resource with no rows at all.
            if (entities.isNotEmpty()) linksDao.insertAll(entities)
        }
        return entities
    }

    /**
     * Judge a relation. Optimistic + atomic: the local row is replaced in one transaction so the
     * UI flips instantly, then the server verdict is reconciled.
     */
    suspend fun setVerdict(
        resourceId: String,
        otherId: String,
        linkType: String,
        confirmed: Boolean,
    ) {
        val now = System.currentTimeMillis()
        // Ordering by string comparison gives one orientation per pair: ids "b" and "a" become
        // fromId "a", toId "b".
        val (a, b) = if (resourceId <= otherId) resourceId to otherId else otherId to resourceId
        val optimistic = ResourceLink(
            fromId = a,
            toId = b,
            linkType = linkType,
            confidence = if (confirmed) 1.0 else 0.0,
            createdBy = "user",
            updatedAt = now,
        )
        db.withTransaction {
            // Keep other relations, but replace any row for this (other, type) pair with ours.
            val kept = linksDao.getForResource(resourceId)
                .filterNot { it.otherEnd(resourceId) == otherId && it.linkType == linkType }
            // Deleting and reinserting inside one transaction means readers never see the rows
            // half replaced.
            linksDao.deleteForResource(resourceId)
            linksDao.insertAll(kept + optimistic)
        }

        // Reconcile with the server's authoritative result.
        val remote = api.verdictRelation(resourceId, otherId, linkType, confirmed)
        // The server rows reuse the optimistic row's timestamp and replace the optimistic set in
        // full.
        val entities = remote.map { it.toEntity(resourceId, now) }
        db.withTransaction {
            linksDao.deleteForResource(resourceId)
            if (entities.isNotEmpty()) linksDao.insertAll(entities)
        }
    }

    private fun RelationDto.toEntity(
        resourceId: String,
        now: Long,
    ): ResourceLink {
        val (a, b) = if (resourceId <= otherId) resourceId to otherId else otherId to resourceId
        return ResourceLink(
            fromId = a,
            toId = b,
            linkType = type,
            confidence = confidence,
            createdBy = createdBy.ifBlank { "auto" },
            updatedAt = now,
        )
    }
}
