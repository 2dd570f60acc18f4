/*
 * Publishes whether the user's server is reachable. start() runs a loop in the ViewModel's scope
 * that checks, waits 30 s and checks again until the ViewModel is cleared, and checkNow() adds one
 * extra check. Without a token the status is Local and no probe is sent.
 */
package com.synovex.mobile.features.connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.domain.ServerConfigStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Polls the server's health while the user is signed in. */
@HiltViewModel
class ConnectionStatusViewModel @Inject constructor(
    private val serverConfigStore: ServerConfigStore,
    private val tokenProvider: TokenProvider,
) : ViewModel() {
    private val _status = MutableStateFlow(ServerConnectionStatus.Checking)
    val status: StateFlow<ServerConnectionStatus> = _status.asStateFlow()

    private var polling: Job? = null

    /** Starts polling once; every call (sign-in, sign-out) checks again at once. */
    fun start() {
        // Cancelling the running loop first leaves a single poller after repeated calls.
        polling?.cancel()
        polling = viewModelScope.launch {
            while (true) {
                check()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    fun checkNow() {
        viewModelScope.launch { check() }
    }

    private suspend fun check() {
        if (tokenProvider.current == null) {
            _status.value = ServerConnectionStatus.Local
            return
        }
        // Checking shows while the probe runs. A checkNow() can interleave with the loop, and the
        // last write wins.
        _status.value = ServerConnectionStatus.Checking
        _status.value = if (serverConfigStore.probe()) ServerConnectionStatus.Online else ServerConnectionStatus.Offline
    }

    private companion object {
        const val POLL_INTERVAL_MS = 30_000L
    }
}
