package com.synovex.mobile.auth

import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.dto.UserDto
import com.synovex.mobile.data.repository.AuthRepository
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.domain.LocalModeStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The signed-in session: restores it at start, signs in and out, and when the token expires or
 * the server refuses it, signs in again with the saved credentials.
 */
@Singleton
class SessionManager @Inject constructor(
    private val tokenStore: SecureTokenStore,
    private val activeUserStore: ActiveUserStore,
    private val tokenProvider: TokenProvider,
    private val localModeStore: LocalModeStore,
    private val pendingOperationDao: PendingOperationDao,
    private val apiClient: ApiClient,
    private val authRepository: AuthRepository,
) {
    /** What happens to the session after the server refused its token; signed out, nothing. */
    val events: Flow<AuthEvent> = apiClient.unauthorized.filter { tokenProvider.current != null }.map { renew() }

    suspend fun isLocalMode(): Boolean = localModeStore.get()

    /**
     * The stored session at start: null when there is none, Reauthenticated when it is valid or
     * could be renewed, SessionExpired when it ran out and could not be.
     */
    suspend fun restore(): AuthEvent? {
        val (token, user, expiresAt) = withContext(Dispatchers.IO) { Triple(tokenStore.token, tokenStore.user, tokenStore.expiresAt) }
        if (token == null || user == null) return null
        if (expiresAt != null && expiresAt <= System.currentTimeMillis()) return renew()
        tokenProvider.current = token
        activeUserStore.set(user.id)
        return AuthEvent.Reauthenticated(user)
    }

    suspend fun signIn(username: String, password: String): UserDto {
        val session = authRepository.login(username, password)
        withContext(Dispatchers.IO) {
            tokenStore.save(session.token, session.user, session.expiresAt)
            tokenStore.saveCredentials(username.trim(), password)
        }
        tokenProvider.current = session.token
        activeUserStore.set(session.user.id)
        localModeStore.clear()
        return session.user
    }

    /** Leaves the account; the files stay, and the saved credentials fill the next sign-in. */
    suspend fun signOutToLocal() {
        withContext(Dispatchers.IO) { tokenStore.clear() }
        tokenProvider.current = null
        localModeStore.set()
    }

    suspend fun continueLocally() = localModeStore.set()

    /** The username to offer at the next sign-in. */
    suspend fun lastUsername(): String? = withContext(Dispatchers.IO) { tokenStore.credentials?.username ?: tokenStore.user?.username }

    private suspend fun renew(): AuthEvent {
        val credentials = withContext(Dispatchers.IO) { tokenStore.credentials }
        if (credentials != null) {
            runCatching { signIn(credentials.username, credentials.password) }.onSuccess { return AuthEvent.Reauthenticated(it) }
        }
        withContext(Dispatchers.IO) { tokenStore.clear() }
        tokenProvider.current = null
        return AuthEvent.SessionExpired(credentials?.username ?: lastUsername())
    }
}
