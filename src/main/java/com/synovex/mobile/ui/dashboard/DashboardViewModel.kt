package com.synovex.mobile.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.repository.FileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Light stats for the Dashboard — unprocessed file count and group count.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    fileRepository: FileRepository,
    private val apiClient: ApiClient,
) : ViewModel() {

    /**
     * Keeps the repository flow collected for 5 s after the last subscriber leaves, so a quick
     * re-subscribe reuses it; reads 0 until the first emission.
     */
    val unprocessedCount = fileRepository.observeUnprocessedCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /** null = unknown / hide; otherwise the number of groups listed by the API. */
    private val _groupCount = MutableStateFlow<Int?>(null)
    val groupCount: StateFlow<Int?> = _groupCount.asStateFlow()

    private val _creatingCircle = MutableStateFlow(false)
    val creatingCircle: StateFlow<Boolean> = _creatingCircle.asStateFlow()

    init {
        refreshGroups()
    }

    /**
     * Refreshes the user's group count for the dashboard; failures are logged and skipped.
     */
    fun refreshGroups() {
        viewModelScope.launch {
            // Only the list size is kept; on failure the previous count stays, so it is null until
            // one call succeeds.
            runCatching { apiClient.listGroups().size }
                .onSuccess { _groupCount.value = it }
                .onFailure {
                    Timber.d("dashboard groups skipped: %s", it.message)
                }
        }
    }

    /**
     * Creates one family circle for the signed-in user, then refreshes [groupCount].
     * Errors are logged only — Dashboard failure is non-fatal.
     */
    fun createFamilyCircle(name: String) {
        // A call made while a create is still running is dropped, not queued.
        if (_creatingCircle.value) return
        viewModelScope.launch {
            _creatingCircle.value = true
            runCatching { apiClient.createGroup(name) }
                .onSuccess { refreshGroups() }
                .onFailure { Timber.w(it, "dashboard create circle failed") }
            // Reached after success or failure because runCatching holds the error; the refresh
            // runs in its own coroutine and may finish later.
            _creatingCircle.value = false
        }
    }
}
