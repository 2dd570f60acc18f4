/*
 * Runs OCR for one file inside viewModelScope and reports each stage through a single
 * MutableStateFlow that the UI reads as a read-only StateFlow. Control moves from the login check
 * to the server lookup, then to submit and poll, and ends with saving the text. Every exit path
 * writes either "done" or "failed" with uploading cleared. The shared activeJob field is the only
 * guard against overlapping runs, and reset only clears the state.
 */
package com.synovex.mobile.features.ocr

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.R
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.OcrRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Drives the OCR flow for a single opened file: reuse a result the server
 * already has, otherwise submit → poll → persist the recognized text.
 * Requires a logged-in account ([available]); without one the state reports
 * a failure with a login message.
 */
@HiltViewModel
class OcrViewModel @Inject constructor(
    private val ocrRepository: OcrRepository,
    private val tokenProvider: TokenProvider,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * status holds the server's job status strings ("queued", "processing", "done") or "failed",
     * which is set locally. It stays null until the first status arrives.
     */
    data class OcrUiState(
        val resourceId: String? = null,
        val status: String? = null,
        val text: String? = null,
        val error: String? = null,
        val uploading: Boolean = false,
    ) {
        /**
         * A default state counts as running because its status is null. For example, OcrUiState()
         * gives true, and a state whose status is "failed" with uploading false gives false.
         */
        val running: Boolean
            get() = uploading || status == null || status == "queued" || status == "processing"
    }

    private val _uiState = MutableStateFlow(OcrUiState())
    /**
     * Only the one job currently in flight (or its last result) is tracked:
     * [run] while one is running is ignored rather than queued.
     */
    val uiState: StateFlow<OcrUiState> = _uiState.asStateFlow()

    /**
     * Reads the token on every access, so login or logout takes effect on the next call to run.
     */
    val available: Boolean get() = tokenProvider.current != null

    private var activeJob: Job? = null

    fun run(file: FileEntity) {
        // This check runs before the active-job check. Because copy keeps the other fields, text
        // left from an earlier run stays in the state beside the login error.
        if (!available) {
            _uiState.update {
                it.copy(
                    resourceId = file.resourceId,
                    status = "failed",
                    error = context.getString(R.string.ocr_requires_login),
                )
            }
            return
        }
        if (activeJob?.isActive == true) return

        // Replacing the whole state drops text and error from any earlier file. It also keeps
        // running true until the first poll callback.
        _uiState.value = OcrUiState(resourceId = file.resourceId, uploading = true)
        activeJob = viewModelScope.launch {
            try {
                // Reuse a result the server already has for this file before
                // uploading our own copy.
                val shared = ocrRepository.syncFromServer(file)
                if (shared != null) {
                    _uiState.update {
                        it.copy(resourceId = file.resourceId, status = "done", text = shared, uploading = false)
                    }
                    return@launch
                }

                // An exception thrown here or by submit skips polling and lands in the catch
                // blocks below.
                ocrRepository.ensurePhysical(file)
                val jobId = ocrRepository.submit(file.resourceId)
                val finished = ocrRepository.poll(jobId) { job ->
                    _uiState.update {
                        // The first status update clears uploading, so from then on running
                        // follows the server status alone.
                        it.copy(resourceId = file.resourceId, status = job.status, uploading = false)
                    }
                }
                // Any final status other than "done", such as "error", becomes "failed" in the
                // state. The server's error message is shown when present, and the generic message
                // otherwise.
                if (finished.status != "done") {
                    _uiState.update {
                        it.copy(
                            resourceId = file.resourceId,
                            status = "failed",
                            error = finished.error
                                ?: context.getString(R.string.ocr_error_generic),
                            uploading = false,
                        )
                    }
                    return@launch
                }
                // The raw text is saved even when it is null or blank. Only the UI swaps in the
                // empty-result message, so "  " is saved as "  " but displayed as ocr_empty.
                ocrRepository.saveResult(file.resourceId, finished.text)
                _uiState.update {
                    it.copy(
                        resourceId = file.resourceId,
                        status = "done",
                        text = finished.text?.takeIf { text -> text.isNotBlank() }
                            ?: context.getString(R.string.ocr_empty),
                        uploading = false,
                    )
                }
            } catch (e: ApiException) {
                // ApiException is caught before the general Exception handler so that its code is
                // logged. Both handlers show the same generic error to the user.
                Timber.w(e, "ocr: job failed (%s)", e.code)
                _uiState.update {
                    it.copy(
                        resourceId = file.resourceId,
                        status = "failed",
                        error = context.getString(R.string.ocr_error_generic),
                        uploading = false,
                    )
                }
            } catch (e: Exception) {
                Timber.w(e, "ocr: unexpected failure")
                _uiState.update {
                    it.copy(
                        resourceId = file.resourceId,
                        status = "failed",
                        error = context.getString(R.string.ocr_error_generic),
                        uploading = false,
                    )
                }
            }
        }
    }

    fun reset() {
        // The default state has a null status, so running reads true afterwards.
        _uiState.value = OcrUiState()
    }
}
