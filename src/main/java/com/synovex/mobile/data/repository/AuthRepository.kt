package com.synovex.mobile.data.repository

import com.synovex.mobile.auth.AuthSession
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.domain.DeviceIdentity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val deviceIdentity: DeviceIdentity,
) {
    /**
     * Signs in on the server as this device. Blank fields fail with REQUIRED before any call; a
     * wrong password fails with the server's UNAUTHORIZED.
     */
    suspend fun login(username: String, password: String): AuthSession {
        if (username.isBlank() || password.isEmpty()) throw ApiException("REQUIRED", "username and password are required", 0)
        val response = apiClient.login(username.trim(), password, deviceIdentity.getOrCreate())
        return AuthSession(response.token, response.user, response.expiresAt)
    }
}
