package com.synovex.mobile.features.saf

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.features.thumbnails.ThumbnailStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Deletes a downloaded file from its shared folder through the SAF file URI.
 *
 * **Ordering matters**: the ROW goes away FIRST (durably, with a trash tombstone enqueued for
 * the server) and the actual `deleteDocument` is best-effort. A failed/denied delete can no
 * longer leave a stale row in the list, and everything that can't be deleted here is left to
 * the orphan sweep.
 *
 * Files that haven't synced their CREATE yet have no server record, so the tombstone is skipped.
 * Pending CREATE operations in the outbox are cancelled so they never fire.
 */
@Singleton
class SafFileDeleter @Inject constructor(
    @ApplicationContext private val context: Context,
    val fileRepository: FileRepository,
    val outboxRepository: OutboxRepository,
    private val appDatabase: AppDatabase,
    private val thumbnailStore: ThumbnailStore,
) {
    private val resolver: ContentResolver get() = context.contentResolver

    /**
     * Returns false without doing anything when the file has no URI. Otherwise returns whether
     * the physical delete also succeeded (the orphan sweep covers the rest). Runs on
     * [Dispatchers.IO].
     */
    suspend fun delete(file: FileEntity): Boolean {
        // With no URI, nothing is touched: the row stays untrashed and no outbox entry is added.
        val uri = file.uri ?: return false
        return withContext(Dispatchers.IO) {
            // One timestamp taken before the transaction, so the trashed marker does not depend on
            // how long the transaction waits.
            val now = System.currentTimeMillis()
            // FIRST the row: file marked trashed, pending CREATE cancelled so the worker doesn't
            // recreate it after the deletion, and the trash operation enqueued in the same
            // transaction.
            appDatabase.withTransaction {
                fileRepository.markTrashed(file.resourceId, now)
                // Cancelling first means a CREATE that never left the outbox cannot also produce a
                // tombstone below.
                outboxRepository.cancelPendingCreates(file.resourceId)
                // The tombstone only makes sense if the server knows the file already.
                if (outboxRepository.hasSyncedCreateOperation(file.resourceId)) {
                    outboxRepository.enqueueTrashResource(file.resourceId, "file")
                }
            }

            // The actual delete afterwards: whatever fails here, the sweep deletes on its next run.
            val deleted = runCatching {
                // Exceptions from the provider (missing document, revoked permission) become false
                // here, the same as a refused delete.
                DocumentsContract.deleteDocument(resolver, Uri.parse(uri))
            }.onFailure { t ->
                Timber.w(t, "deleteDocument failed for %s (sweep will retry)", uri)
            }.getOrDefault(false)

            if (deleted) {
                Timber.d("deleted %s", uri)
                // The thumbnail is removed only after a confirmed delete; otherwise it stays for
                // the sweep.
                thumbnailStore.delete(file.resourceId) // no preview for a file already trashed.
            } else {
                Timber.w("deleteDocument returned false for %s (sweep will retry)", uri)
            }
            // Reports only the physical delete. Even when false, the row is already trashed and
            // cannot be restored by this call.
            deleted
        }
    }
}
