package com.synovex.mobile.data.repository

import android.content.Context
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.remote.dto.OcrJobDto
import com.synovex.mobile.data.remote.dto.OcrJobStatus
import com.synovex.mobile.data.remote.safFilePart
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Orchestration du pipeline OCR serveur : envoi du fichier, soumission
 * du job, attente bornée et persistance locale du résultat.
 */
@Singleton
class OcrRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val fileDao: FileDao,
    @ApplicationContext private val context: Context,
) {
    /** Garantit que le fichier est présent physique côté serveur. */
    suspend fun ensurePhysical(file: FileEntity) {
        // Without a uri nothing is uploaded, and submit still runs afterward.
        val uri = file.uri ?: return
        val part = context.contentResolver.safFilePart(
            uri, file.name, file.size, file.mimeType?.toMediaTypeOrNull(),
        )
        apiClient.uploadFile(part, file.resourceId)
    }

    /** Soumet un job OCR pour un fichier déjà présent physique côté
     *  serveur. Renvoie l'identifiant du job. */
    suspend fun submit(fileId: String): String = apiClient.submitOcr(fileId).id

    /**
     * Interroge un job OCR jusqu'à état terminal.
     *
     * Attente bornée : arrêt net après POLL_MAX_ATTEMPTS (200
     * tentatives) ou timeoutMs (par défaut POLL_TIMEOUT_MS, 10 min).
     *
     * @param onProgress reçoit chaque état interrogé.
     */
    suspend fun poll(
        jobId: String,
        timeoutMs: Long = POLL_TIMEOUT_MS,
        onProgress: (OcrJobDto) -> Unit = {},
    ): OcrJobDto {
        val deadline = System.currentTimeMillis() + timeoutMs
        var attempts = 0
        var dto = apiClient.getOcrJob(jobId)
        while (true) {
            onProgress(dto)
            // onProgress also receives the terminal state before it is returned, so callers see
            // every polled state.
            if (dto.status in OcrJobStatus.TERMINAL) return dto
            attempts += 1
            // The limit is checked before the delay, so no wait follows the last attempt. 200
            // attempts at 3 s apart alone cover about 600 s, so request time usually makes the
            // deadline hit first.
            if (attempts >= POLL_MAX_ATTEMPTS ||
                System.currentTimeMillis() >= deadline
            ) {
                // httpCode 0 and code OCR_TIMEOUT fall into the else branch of processAuto, so a
                // timed-out job is marked failed, not retryable.
                throw ApiException(
                    "OCR_TIMEOUT",
                    "OCR sans réponse (job $jobId)",
                    0,
                )
            }
            delay(POLL_INTERVAL_MS)
            dto = apiClient.getOcrJob(jobId)
        }
    }

    /** Persiste le résultat OCR (un texte vide est enregistré comme null). */
    suspend fun saveResult(resourceId: String, text: String?) {
        // A blank or whitespace-only text is stored as null, the same as no text.
        fileDao.updateOcrText(
            resourceId,
            text?.takeIf { it.isNotBlank() },
            System.currentTimeMillis(),
        )
    }

    /**
     * Réimporte localement un résultat OCR déjà calculé côté serveur.
     * Null si le texte distant est vide.
     */
    suspend fun syncFromServer(file: FileEntity): String? {
        val remote = apiClient.getFileOcr(file.resourceId)
        // A blank remote text returns null, which makes processAuto submit a new job.
        if (remote.text.isBlank()) return null
        saveResult(file.resourceId, remote.text)
        return remote.text
    }

    /**
     * Pipeline automatique pour un fichier en file d'attente :
     * réimport de résultat existant si le serveur en a déjà un,
     * sinon soumission + attente bornée + persistance. Les
     * erreurs transitoires (réseau, 5xx) retirent le fichier de la file
     * et sont signalées comme rejouables.
     */
    suspend fun processAuto(file: FileEntity): OcrAutoOutcome {
        val resourceId = file.resourceId
        markQueued(resourceId)
        return try {
            if (syncFromServer(file) != null) {
                clearQueued(resourceId)
                OcrAutoOutcome.Done
            } else {
                ensurePhysical(file)
                val jobId = submit(resourceId)
                val terminal = poll(jobId)
                if (terminal.status == OcrJobStatus.DONE) {
                    saveResult(resourceId, terminal.text)
                    clearQueued(resourceId)
                    OcrAutoOutcome.Done
                } else {
                    // état terminal autre que 'done' : échec définitif
                    markFailed(resourceId)
                    OcrAutoOutcome.Failed
                }
            }
        } catch (e: ApiException) {
            when {
                // Network errors and 5xx responses only leave the queue and record no failure, so
                // the file can be submitted again.
                e.code == "NETWORK_ERROR" || e.httpCode >= 500 -> {
                    clearQueued(resourceId)
                    OcrAutoOutcome.Retryable
                }
                // A 401 leaves the file queued: neither clearQueued nor markFailed runs.
                e.httpCode == 401 -> OcrAutoOutcome.Unauthorized
                else -> {
                    // autre erreur API : échec définitif
                    markFailed(resourceId)
                    OcrAutoOutcome.Failed
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            markFailed(resourceId)
            OcrAutoOutcome.Failed
        }
    }

    private suspend fun markQueued(id: String) {
        val now = System.currentTimeMillis()
        // The same timestamp is passed for both time arguments.
        fileDao.markOcrQueued(id, now, now)
    }

    private suspend fun clearQueued(id: String) =
        fileDao.clearOcrQueued(id, System.currentTimeMillis())

    private suspend fun markFailed(id: String) =
        fileDao.markOcrFailure(id, System.currentTimeMillis())

    companion object {
        // Intervalle entre deux interrogations d'un job
        const val POLL_INTERVAL_MS = 3_000L

        // Garde-fous d'attente bornée
        const val POLL_MAX_ATTEMPTS = 200
        // 10 × 60 × 1000 = 600 000 ms.
        const val POLL_TIMEOUT_MS = 10 * 60 * 1000L
    }
}
