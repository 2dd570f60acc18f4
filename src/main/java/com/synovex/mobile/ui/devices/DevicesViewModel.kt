/*
 * Loads linked devices and usage figures through DevicesRepository and publishes them as one
 * immutable DevicesUiState in a StateFlow. refresh runs on construction and after each successful
 * revoke. Each run sets the loading flag, calls the two repository methods in turn, then writes
 * both results and at most one error message in a single update. An error stays in the state until
 * clearError or the next refresh clears it.
 */
package com.synovex.mobile.ui.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.remote.dto.UsageDto
import com.synovex.mobile.data.repository.DevicesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fetches the device list + usage from [DevicesRepository] on init.
 * Exposes a [DevicesUiState] StateFlow the screen observes.
 */
@HiltViewModel
class DevicesViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
) : ViewModel() {

    data class DevicesUiState(
        val isLoading: Boolean = false,
        val devices: List<DevicesRepository.DeviceUi> = emptyList(),
        val usage: UsageDto? = null,
        val error: String? = null,
    )

    private val _uiState = MutableStateFlow(DevicesUiState())
    val uiState: StateFlow<DevicesUiState> = _uiState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Clearing error here means a stale message disappears as soon as a new load starts.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Each call is caught separately, so usage can still load when the device list fails,
            // and the reverse.
            val devicesResult = runCatching { devicesRepository.listDevices() }
            val usageResult = runCatching { devicesRepository.usage() }

            devicesResult.onFailure { Timber.d("devices list failed: %s", it.message) }
            usageResult.onFailure { Timber.d("usage failed: %s", it.message) }

            // The device-list failure wins over the usage failure, so if both fail only the list's
            // message shows; an exception with no message falls back to its class name.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    devices = devicesResult.getOrDefault(emptyList()),
                    usage = usageResult.getOrNull(),
                    error = (devicesResult.exceptionOrNull() ?: usageResult.exceptionOrNull())
                        ?.let { it.message ?: it.javaClass.simpleName },
                )
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Revokes a linked device, then refreshes the list; a failure is shown via
     * [DevicesUiState.error].
     */
    fun revoke(deviceId: String) {
        viewModelScope.launch {
            // On success, refresh launches its own coroutine and shows its own loading state; on
            // failure the current list stays as it was.
            runCatching { devicesRepository.revoke(deviceId) }
                .onSuccess { refresh() }
                .onFailure {
                    Timber.w(it, "devices revoke failed")
                    _uiState.update { s -> s.copy(error = it.message ?: it.javaClass.simpleName) }
                }
        }
    }
}
