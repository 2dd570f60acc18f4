package com.synovex.mobile.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.domain.RetentionStore
import com.synovex.mobile.domain.ServerConfigStore
import com.synovex.mobile.domain.ThemePreference
import com.synovex.mobile.domain.ThemePreferenceStore
import com.synovex.mobile.features.saf.FileDeleter
import com.synovex.mobile.features.sync.RetentionWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val themePreferenceStore: ThemePreferenceStore,
    private val serverConfigStore: ServerConfigStore,
    private val retentionStore: RetentionStore,
    private val fileDao: FileDao,
    private val fileDeleter: FileDeleter,
) : ViewModel() {
    val theme: StateFlow<ThemePreference> = themePreferenceStore.theme
    val serverUrl: StateFlow<String> = serverConfigStore.serverUrl
    val retention: StateFlow<RetentionRule> = retentionStore.rule

    private val _testUiState = MutableStateFlow(ServerTestUiState())
    val testUiState: StateFlow<ServerTestUiState> = _testUiState.asStateFlow()

    private val _releasableStats = MutableStateFlow<ReleasableStats?>(null)
    val releasableStats: StateFlow<ReleasableStats?> = _releasableStats.asStateFlow()

    private val _releaseUiState = MutableStateFlow(ReleaseUiState())
    val releaseUiState: StateFlow<ReleaseUiState> = _releaseUiState.asStateFlow()

    init {
        viewModelScope.launch {
            serverConfigStore.load()
            retentionStore.load()
        }
    }

    fun setTheme(theme: ThemePreference) {
        viewModelScope.launch { themePreferenceStore.set(theme) }
    }

    fun onServerUrlChange(url: String) {
        _testUiState.value = ServerTestUiState()
        viewModelScope.launch { serverConfigStore.set(url) }
    }

    fun testConnection() {
        _testUiState.value = ServerTestUiState(isTesting = true)
        viewModelScope.launch {
            _testUiState.value = ServerTestUiState(success = serverConfigStore.probe(serverUrl.value))
        }
    }

    fun setRetention(rule: RetentionRule) {
        viewModelScope.launch {
            retentionStore.set(rule)
            refreshReleasableStats()
        }
    }

    /** How many local copies the current rule would release, and their size; null keeps everything. */
    fun refreshReleasableStats() {
        viewModelScope.launch {
            _releasableStats.value = releasable()?.let { files -> ReleasableStats(files.size, files.sumOf { it.size }) }
        }
    }

    fun releaseNow() {
        viewModelScope.launch {
            _releaseUiState.value = ReleaseUiState(running = true)
            val report = fileDeleter.releaseLocalCopies(releasable().orEmpty())
            _releaseUiState.value = ReleaseUiState(released = report.released)
            refreshReleasableStats()
        }
    }

    fun clearReleaseState() {
        _releaseUiState.value = ReleaseUiState()
    }

    private suspend fun releasable(): List<FileEntity>? = when (val rule = retention.value) {
        RetentionRule.KeepAll -> null
        is RetentionRule.LastMonths -> fileDao.releasableOlderThan(RetentionWorker.cutoffMs(System.currentTimeMillis(), rule.months))
    }
}
