/*
 * Keeps the auth token, the signed-in user as JSON, an optional expiry and a saved username and
 * password in an encrypted preferences file behind TokenStore. Every getter reads the preferences
 * afresh, so there is no in-memory copy to keep in sync. Token, user and expiry are written
 * together by save and removed together by clear, while credentials have their own save and clear
 * pair and outlive clear.
 */
package com.synovex.mobile.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.synovex.mobile.data.remote.dto.UserDto
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecureTokenStore @Inject constructor(
    @ApplicationContext private val context: Context,
    moshi: Moshi,
) : TokenStore {

    private val userAdapter = moshi.adapter(UserDto::class.java)

    /**
     * Built on first access, which gets or creates the master key and opens the file on the
     * calling thread; both keys and values are encrypted.
     */
    private val prefs: SharedPreferences by lazy {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            FILE_NAME,
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    override val token: String? get() = prefs.getString(KEY_TOKEN, null)

    override val user: UserDto?
        get() {
            val raw = prefs.getString(KEY_ACCOUNT, null) ?: return null
            // JSON that fails to parse becomes null instead of throwing.
            val parsed = runCatching { userAdapter.fromJson(raw) }.getOrNull()
            // Un utilisateur stocké sans id ou sans username est traité comme absent.
            return parsed?.takeIf { it.id.isNotEmpty() && it.username.isNotEmpty() }
        }

    override val expiresAt: Long?
        get() {
            val v = prefs.getLong(KEY_EXPIRES_AT, -1L)
            // Any negative value, including the -1 default for a missing key, reads as null; a
            // stored 0 comes back as 0.
            return if (v < 0) null else v
        }

    override val credentials: Credentials?
        get() {
            val u = prefs.getString(KEY_USERNAME, null)?.takeIf { it.isNotBlank() } ?: return null
            // The username must not be blank but the password need only be non-empty, so a
            // password of spaces is kept; if either is missing the result is null.
            val p = prefs.getString(KEY_PASSWORD, null)?.takeIf { it.isNotEmpty() } ?: return null
            return Credentials(u, p)
        }

    override fun saveCredentials(username: String, password: String) {
        prefs.edit()
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, password)
            .apply()
    }

    override fun clearCredentials() {
        prefs.edit()
            .remove(KEY_USERNAME)
            .remove(KEY_PASSWORD)
            .apply()
    }

    override fun save(token: String, user: UserDto, expiresAt: Long?) {
        val editor = prefs.edit()
            .putString(KEY_TOKEN, token)
            .putString(KEY_ACCOUNT, userAdapter.toJson(user))
        // Removing the key when expiresAt is null stops an older session's expiry from outliving
        // it.
        if (expiresAt != null) editor.putLong(KEY_EXPIRES_AT, expiresAt)
        else editor.remove(KEY_EXPIRES_AT)
        editor.apply()
    }

    override fun clear() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_ACCOUNT).remove(KEY_EXPIRES_AT).apply()
    }

    companion object {
        private const val FILE_NAME = "synovex_secure"
        private const val KEY_TOKEN = "synovex.auth_token"
        private const val KEY_ACCOUNT = "synovex.account"
        private const val KEY_EXPIRES_AT = "synovex.expires_at"
        private const val KEY_USERNAME = "synovex.auth_username"
        private const val KEY_PASSWORD = "synovex.auth_password"
    }
}
