package com.synovex.mobile.features.saf

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Moves saved files into a target folder. When both the file and the target folder have a SAF
 * document, the document is **physically moved** ([DocumentsContract.moveDocument]) and the new
 * URI is recorded; otherwise only the folder association is updated.
 *
 * If the physical move fails or leaves the URI unchanged, the stored file is left as it was.
 */
@Singleton
class FileMover @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
) {
    private val resolver: ContentResolver get() = context.contentResolver

    suspend fun moveFiles(resourceIds: List<String>, targetFolderId: String) {
        // An unknown target aborts the whole batch before any file is touched.
        val target = folderRepository.getFolder(targetFolderId)
            ?: throw IllegalArgumentException("unknown target folder: $targetFolderId")
        val targetDoc = SafUris.toDocumentUri(target.uri)

        withContext(Dispatchers.IO) {
            for (resourceId in resourceIds) {
                // Unknown resource ids are skipped silently.
                val file = fileRepository.getFile(resourceId) ?: continue
                val oldUri = file.uri

                // No local document or no target document: association-only update.
                if (oldUri == null || targetDoc == null) {
                    fileRepository.applyMove(resourceId, targetFolderId, oldUri)
                    continue
                }

                // moveDocument needs the parent document, so the file's current folder must
                // resolve to a document URI too; if it doesn't, tryMove returns null and no move
                // happens.
                val newUri = tryMove(oldUri, file.folderResourceId, targetDoc)
                if (newUri != null) fileRepository.applyMove(resourceId, targetFolderId, newUri)
            }
        }
    }

    /** Physically move [fileUri] into [targetDoc]; returns the new URI, or null when the move failed or the URI is unchanged. */
    private suspend fun tryMove(fileUri: String?, sourceFolderId: String?, targetDoc: Uri): String? {
        if (fileUri == null) return null
        val source = SafUris.toDocumentUri(folderRepository.getFolder(sourceFolderId)?.uri) ?: return null
        // Exceptions from the provider are caught here, so one failing file never aborts the rest
        // of the batch.
        val result = runCatching {
            DocumentsContract.moveDocument(resolver, Uri.parse(fileUri), source, targetDoc)
        }
        if (result.isSuccess) Timber.d("moved %s -> %s (%s)", fileUri, targetDoc, result.getOrNull())
        result.onFailure { Timber.w(it, "physical move failed for %s (Room unchanged)", fileUri) }
        val moved = result.getOrNull()
        // A null result and an unchanged URI both return null, so the caller records nothing for
        // this file, not even the new folder.
        return moved?.toString().takeIf { it != fileUri }
    }
}
