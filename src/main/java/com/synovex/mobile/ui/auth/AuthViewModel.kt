package com.synovex.mobile.ui.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.auth.AuthEvent
import com.synovex.mobile.auth.SessionManager
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.AuthRepository
import com.synovex.mobile.data.repository.ShareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val shareRepository: ShareRepository,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {
    private val _authState = MutableStateFlow<AuthState>(AuthState.Loading)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    private val _loginUiState = MutableStateFlow(LoginUiState())
    val loginUiState: StateFlow<LoginUiState> = _loginUiState.asStateFlow()

    init {
        viewModelScope.launch {
            _authState.value = when {
                sessionManager.isLocalMode() -> AuthState.Local
                else -> stateAfter(sessionManager.restore())
            }
            sessionManager.events.collect { _authState.value = stateAfter(it) }
        }
    }

    fun signIn(username: String, password: String) {
        if (_loginUiState.value.isSubmitting) return
        _loginUiState.value = LoginUiState(isSubmitting = true)
        viewModelScope.launch {
            try {
                val user = sessionManager.signIn(username, password)
                _loginUiState.value = LoginUiState()
                _authState.value = AuthState.SignedIn(user)
            } catch (e: ApiException) {
                _loginUiState.value = LoginUiState(error = e.code)
            }
        }
    }

    /** Leaves the account and keeps using the app on this device. */
    fun signOutToLocal() {
        viewModelScope.launch {
            sessionManager.signOutToLocal()
            runCatching { shareRepository.clearPermissions() }
            _authState.value = AuthState.Local
        }
    }

    fun continueLocally() {
        viewModelScope.launch {
            sessionManager.continueLocally()
            _authState.value = AuthState.Local
        }
    }

    private suspend fun stateAfter(event: AuthEvent?): AuthState = when (event) {
        is AuthEvent.Reauthenticated -> AuthState.SignedIn(event.user)
        is AuthEvent.SessionExpired -> AuthState.SignedOut(expired = true, username = event.username)
        null -> AuthState.SignedOut(username = sessionManager.lastUsername())
    }
}
