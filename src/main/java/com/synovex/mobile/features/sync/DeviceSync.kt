/*
 * Mirrors each watched folder's tree into Room. It does this in three passes inside one
 * transaction, after scanning the folder on the IO dispatcher. The first pass maps every scanned
 * folder URI to a resource id, creating or renaming folder rows as needed. The second pass inserts
 * or refreshes file rows, using that map and recording every file URI it sees. The third pass
 * marks as missing any file in a mapped folder that was not seen.
 */
package com.synovex.mobile.features.sync

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.domain.GenerateId
import com.synovex.mobile.domain.computeCategory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Brings the watched folders of this device into the database: each scan becomes folder and file
 * rows, and the outbox gets a create for each new one, an update for a rename, a move for a file
 * found in another folder, and a report that this device no longer holds the bytes of a file
 * that vanished. One transaction per watched folder.
 */
@Singleton
class DeviceSync @Inject constructor(
    private val appDatabase: AppDatabase,
    private val scanner: SafScanner,
    private val folderRepository: FolderRepository,
    private val fileRepository: FileRepository,
    private val outboxRepository: OutboxRepository,
    private val activeUserStore: ActiveUserStore,
) {
    /**
     * Supplies the resource ids for every new folder and file row.
     */
    private val generateId = GenerateId()

    /** Scans every watched folder; returns how many new files were found. */
    suspend fun syncAll(): Int = folderRepository.observeSafRoots().first().sumOf { syncRoot(it) }

    /** Scans one watched folder; returns how many new files were found. */
    suspend fun syncRoot(root: FolderEntity): Int {
        // A root without a URI yields an empty scan. The scan runs before the transaction opens,
        // so the file-system walk holds no database lock.
        val nodes = withContext(Dispatchers.IO) { scanner.scan(root.uri ?: return@withContext emptyList()) }
        // An empty scan changes nothing, so the missing-file pass is skipped as well.
        if (nodes.isEmpty()) return 0
        // With no active user, rows are owned by "local".
        val owner = activeUserStore.get() ?: "local"
        var added = 0
        appDatabase.withTransaction {
            val files = appDatabase.fileDao()
            val folders = appDatabase.folderDao()
            val now = System.currentTimeMillis()
            // The URI is non-null here because a null URI returned at the empty check. Seeding the
            // root lets its direct children find their parent.
            val folderIds = mutableMapOf(root.uri!! to root.resourceId)
            // The first node is taken to be the root itself. A node whose parent has not appeared
            // earlier gets a null parent id.
            for (node in nodes.drop(1)) {
                val parentId = folderIds[node.parentUri]
                val existing = folders.getByUri(node.uri)
                if (existing == null) {
                    val folder = FolderEntity(resourceId = generateId.newResourceId(), name = node.name, uri = node.uri, parentResourceId = parentId, ownerId = owner, addedAt = now, updatedAt = now)
                    folders.insert(folder)
                    outboxRepository.enqueueCreate(folder.resourceId, "folder", mapOf("name" to node.name, "parentId" to parentId))
                    folderIds[node.uri] = folder.resourceId
                } else {
                    // Only the name is compared here; a stored folder keeps its parent id.
                    if (existing.name != node.name) {
                        folders.rename(existing.resourceId, node.name, now)
                        outboxRepository.enqueueUpdate(existing.resourceId, "folder", mapOf("name" to node.name))
                    }
                    folderIds[node.uri] = existing.resourceId
                }
            }
            // Holds file URIs from all nodes; the missing-file pass reads it.
            val seen = mutableSetOf<String>()
            for (node in nodes) {
                // This lookup holds because the folder loop mapped every node, and the root was
                // seeded.
                val folderId = folderIds.getValue(node.uri)
                for (f in node.files) {
                    seen += f.uri
                    val existing = files.getByUri(f.uri)
                    if (existing == null) {
                        val extension = f.name.extensionOrNull()
                        val category = computeCategory(f.mimeType, extension)
                        // Images and PDFs are queued for OCR with the current time.
                        val file = FileEntity(
                            resourceId = generateId.newResourceId(), uri = f.uri, name = f.name, folderResourceId = folderId,
                            extension = extension, size = f.size, mimeType = f.mimeType, lastModified = f.lastModified,
                            ownerId = owner, category = category.dbValue,
                            ocrQueuedAt = if (category == FileCategory.IMAGE || category == FileCategory.PDF) now else null,
                            addedAt = now, updatedAt = now,
                        )
                        files.insert(file)
                        outboxRepository.enqueueCreate(
                            file.resourceId, "file",
                            mapOf("name" to f.name, "folderId" to folderId, "size" to f.size, "mimeType" to f.mimeType, "extension" to extension, "lastModified" to f.lastModified),
                        )
                        added++
                    } else if (existing.trashedAt == null) {
                        // Trashed rows are skipped. A file that was both renamed and moved
                        // enqueues an update and then a move.
                        if (existing.name != f.name) outboxRepository.enqueueUpdate(existing.resourceId, "file", mapOf("name" to f.name))
                        if (existing.folderResourceId != folderId) outboxRepository.enqueueMove(existing.resourceId, "file", folderId)
                        // The row is rewritten only when a tracked field changed or the file was
                        // marked missing; in either case `exists` is set back to 1.
                        if (existing.name != f.name || existing.folderResourceId != folderId || existing.size != f.size ||
                            existing.lastModified != f.lastModified || existing.exists != 1
                        ) {
                            files.update(existing.copy(name = f.name, folderResourceId = folderId, size = f.size, lastModified = f.lastModified, exists = 1, updatedAt = now))
                        }
                    }
                }
            }
            // Only folders in this scan are checked, so files in a folder gone from disk are not
            // marked here.
            for (folderId in folderIds.values) {
                for (gone in files.getByFolderAll(folderId)) {
                    // Rows already marked missing are skipped, so each disappearance is reported
                    // once.
                    if (gone.uri == null || gone.uri in seen || gone.trashedAt != null || gone.exists == 0) continue
                    files.update(gone.copy(exists = 0, updatedAt = now))
                    outboxRepository.enqueueReportBytes(gone.resourceId, "file", false)
                }
            }
        }
        // This is returned after the transaction commits; if the transaction throws, nothing is
        // returned.
        return added
    }
}

/** The extension (no dot) of this name, or null if it has none (e.g. "README", ".hidden"). */
internal fun String.extensionOrNull(): String? {
    // "a.tar.gz" gives "gz". "README" (no dot), ".hidden" (dot at 0) and "a." (trailing dot) give
    // null.
    val dot = lastIndexOf('.')
    if (dot <= 0 || dot == length - 1) return null
    return substring(dot + 1)
}
