package com.synovex.mobile.auth

import com.synovex.mobile.data.remote.dto.UserDto

/**
 * Persistence of the auth token, the signed-in user and the saved credentials.
 */
interface TokenStore {
    val token: String?
    val user: UserDto?
    val expiresAt: Long?
    /** Identifiants bruts sauvegardés, ou null. */
    val credentials: Credentials?
    fun save(token: String, user: UserDto, expiresAt: Long?)
    fun saveCredentials(username: String, password: String)
    fun clearCredentials()
    /**
     * In SecureTokenStore this removes the token, user and expiry only. Saved credentials remain
     * until clearCredentials.
     */
    fun clear()
}
