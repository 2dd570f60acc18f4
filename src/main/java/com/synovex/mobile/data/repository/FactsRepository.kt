/*
 * Keeps a document's facts in Room and mirrors user edits to the server. Server sync replaces
 * every stored fact of the resource, while a correction or reset replaces only the user-origin
 * rows and leaves auto facts in place. When the outbox holds a create operation for the document,
 * each correction or reset also queues a correct-facts operation carrying the full new user set.
 * Readers follow changes through the DAO's Flow.
 */
package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.FactsDao
import com.synovex.mobile.data.local.entity.ResourceFact
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.dto.FactDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Données locales des facts d'un document : synchronisation depuis le serveur, et
 * correction/réinitialisation propagées via une opération outbox.
 */
@Singleton
class FactsRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val factsDao: FactsDao,
    private val outboxRepository: OutboxRepository,
    private val apiClient: ApiClient,
) {
    fun observeFacts(resourceId: String): Flow<List<ResourceFact>> =
        factsDao.observeForResource(resourceId)

    suspend fun getFacts(resourceId: String): List<ResourceFact> =
        factsDao.getForResource(resourceId)

    /**
     * The list is fetched before the transaction opens, so a failing call leaves local facts
     * untouched, while an empty server list clears them all.
     */
    suspend fun syncFromServer(resourceId: String): List<ResourceFact> {
        val dtos = apiClient.listFacts(resourceId)
        val now = System.currentTimeMillis()
        val remote = dtos.map { it.toEntity(resourceId, now) }
        appDatabase.withTransaction {
            // Delete and insert share one transaction, so a Flow observer sees either the old list
            // or the new one, never the empty gap between them.
            factsDao.deleteForResource(resourceId)
            if (remote.isNotEmpty()) factsDao.insertAll(remote)
        }
        return remote
    }

    /**
     * Replaces rather than merges: user facts left out of userFacts are deleted, and an empty list
     * removes them all.
     */
    suspend fun saveCorrection(resourceId: String, userFacts: List<ResourceFact>) {
        val now = System.currentTimeMillis()
        val normalized = userFacts.map {
            // Every correction is stored as a new user fact (id 0, so an edited auto fact keeps its
            // own row) with confidence 1.0 and one shared timestamp.
            it.copy(id = 0, resourceId = resourceId, origin = "user", confidence = 1.0, updatedAt = now)
        }
        // Rows and the outbox entry commit together, so the queued payload always matches what is
        // stored.
        appDatabase.withTransaction {
            factsDao.deleteUserFacts(resourceId)
            if (normalized.isNotEmpty()) {
                factsDao.insertAll(normalized)
            }
            // La correction n'est mise en outbox que si une opération de création existe pour ce document.
            if (outboxRepository.hasCreateOperation(resourceId)) {
                outboxRepository.enqueueCorrectFacts(
                    resourceId,
                    "file",
                    normalized.map { it.toPayload() },
                )
            }
        }
    }

    /**
     * Same effect as saveCorrection with an empty list.
     */
    suspend fun resetToAuto(resourceId: String) {
        appDatabase.withTransaction {
            factsDao.deleteUserFacts(resourceId)
            if (outboxRepository.hasCreateOperation(resourceId)) {
                outboxRepository.enqueueCorrectFacts(resourceId, "file", emptyList())
            }
        }
    }

    private fun FactDto.toEntity(resourceId: String, now: Long) = ResourceFact(
        resourceId = resourceId,
        factType = factType,
        valueText = valueText,
        valueNum = valueNum,
        valueDate = valueDate,
        confidence = confidence,
        origin = origin.ifBlank { "auto" },
        updatedAt = now,
    )

    /**
     * Null values are omitted, so a fact holding only valueNum 42.0 yields factType, valueNum 42.0
     * and confidence.
     */
    private fun ResourceFact.toPayload(): Map<String, Any?> = buildMap {
        put("factType", factType)
        valueText?.let { put("valueText", it) }
        valueNum?.let { put("valueNum", it) }
        valueDate?.let { put("valueDate", it) }
        put("confidence", confidence)
    }
}
