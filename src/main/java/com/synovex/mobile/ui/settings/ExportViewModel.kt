package com.synovex.mobile.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.remote.ApiClient
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for the export-all download.
 *
 * The ZIP is written to a file in the cache directory's "exports" folder and
 * then exposed as a [File]. Earlier exports in that folder are deleted before
 * each new download.
 */
@HiltViewModel
class ExportViewModel @Inject constructor(
    private val apiClient: ApiClient,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    data class ExportUiState(
        val downloading: Boolean = false,
        val file: File? = null,
        val error: String? = null,
    )

    private val _uiState = MutableStateFlow(ExportUiState())
    val uiState: StateFlow<ExportUiState> = _uiState.asStateFlow()

    fun download(password: String) {
        /**
         * Ignores taps while a download is already running.
         */
        if (_uiState.value.downloading) return
        viewModelScope.launch {
            // Clears the previous file and error so the UI reflects only this attempt.
            _uiState.update { it.copy(downloading = true, error = null, file = null) }
            runCatching {
                // Locale.US keeps the digits ASCII on any device locale. Two downloads in the same
                // second would share a name.
                val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
                val target = File(File(appContext.cacheDir, "exports"), "synovex-export-$stamp.zip")
                // Every earlier export is deleted so old archives don't pile up in cache. Failures
                // per file are swallowed so one undeletable file doesn't abort the export.
                target.parentFile?.listFiles()?.forEach { runCatching { it.delete() } }
                apiClient.exportToFile(password, target)
                target
            }.onSuccess { file ->
                _uiState.update { it.copy(downloading = false, file = file) }
            }.onFailure { e ->
                Timber.w(e, "export failed")
                // Falls back to the exception class name when there is no message, so a failure
                // always leaves a non-null error.
                _uiState.update { it.copy(downloading = false, error = e.message ?: e.javaClass.simpleName) }
            }
        }
    }

    /** Mark the surfaced file as consumed by clearing it from the state. */
    fun consumeFile() {
        _uiState.update { it.copy(file = null) }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
}
