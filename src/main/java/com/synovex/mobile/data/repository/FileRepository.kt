package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.escapeLike
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.domain.GenerateId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FileRepository @Inject constructor(
    private val fileDao: FileDao,
    private val folderDao: FolderDao,
    private val apiClient: ApiClient,
    private val generateId: GenerateId,
    private val appDatabase: AppDatabase,
    private val outboxRepository: OutboxRepository,
) {
    /** The file's row, trashed or not. */
    suspend fun getFile(resourceId: String): FileEntity? = fileDao.getByResourceId(resourceId)

    fun observeFiles(folderId: String): Flow<List<FileEntity>> = fileDao.observeByFolder(folderId)

    /** Files of the folder, trashed ones included. */
    suspend fun getFilesInFolderAll(folderId: String): List<FileEntity> = fileDao.getByFolderAll(folderId)

    /** Records a move; the server hears of it once it knows the file. */
    suspend fun applyMove(resourceId: String, targetFolderId: String, newUri: String?) =
        appDatabase.withTransaction {
            fileDao.applyMove(resourceId, targetFolderId, newUri, System.currentTimeMillis())
            if (outboxRepository.hasCreateOperation(resourceId)) {
                outboxRepository.enqueueMove(resourceId, "file", targetFolderId)
            }
        }

    suspend fun markTrashed(resourceId: String, now: Long) = fileDao.markTrashed(resourceId, now)
    suspend fun clearTrashed(resourceId: String, now: Long) = fileDao.clearTrashed(resourceId, now)
    fun observeTrashed(): Flow<List<FileEntity>> = fileDao.observeTrashed()
    fun observeTrashedCount(): Flow<Int> = fileDao.observeTrashedCount()

    suspend fun getUnprocessed(): List<FileEntity> = fileDao.getUnprocessed()
    fun observeUnprocessedCount(): Flow<Int> = fileDao.observeUnprocessedCount()
    suspend fun markProcessed(resourceId: String) = fileDao.markProcessed(resourceId, System.currentTimeMillis())
    suspend fun markAllProcessed() = fileDao.markAllProcessed(System.currentTimeMillis())

    /**
     * Asks for an offline copy of a cloud-only file; false when the file is unknown, trashed,
     * already local or has no bytes on the server. The caller starts the download.
     */
    suspend fun requestOffline(resourceId: String): Boolean {
        val file = fileDao.getByResourceId(resourceId) ?: return false
        if (file.trashedAt != null || file.uri != null || !file.hasContentServer) return false
        fileDao.setWantedOffline(resourceId, true, System.currentTimeMillis())
        return true
    }
}

/**
 * Construit une expression FTS MATCH : au plus 5 termes d'au moins 2 caractères,
 * guillemets doublés, entourés de guillemets et joints par OR. Retourne `null`
 * si aucun terme n'est retenu.
 */
internal fun buildFtsMatch(query: String): String? {
    // Quotes are doubled before the length check, so a lone quote passes as a two-character term.
    val words = query.split(Regex("\\s+"))
        .map { it.replace("\"", "\"\"") }
        .filter { it.length >= 2 }
        .take(5)
    if (words.isEmpty()) return null
    return words.joinToString(" OR ") { "\"$it\"" }
}

/**
 * Découpe une requête en mots distincts d'au moins 3 caractères, 5 au plus,
 * échappés pour LIKE.
 */
internal fun ftsWords(query: String): List<String> {
    val words = LinkedHashSet<String>()
    for (raw in query.split(Regex("\\s+"))) {
        // Length is checked before LIKE escaping, and repeated words count once toward the five.
        if (raw.length >= 3) words.add(raw)
        if (words.size >= 5) break
    }
    return words.map { escapeLike(it) }
}
