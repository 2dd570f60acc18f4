/*
 * Keeps the server address as a StateFlow backed by a stored preference and checks that server's
 * health. load() fills the flow from storage at most once, currentUrl() blocks to run load() when
 * nothing has loaded yet, set() trims, publishes and stores a new address, and probe() calls the
 * health endpoint through the bare client.
 */
package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import com.synovex.mobile.di.HealthClient
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/** The address of the user's server, blank until the user sets one, and its health probe. */
@Singleton
class ServerConfigStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
    @HealthClient private val healthClient: OkHttpClient,
) {
    private val loaded = AtomicBoolean(false)
    private val _serverUrl = MutableStateFlow("")
    val serverUrl: StateFlow<String> = _serverUrl.asStateFlow()

    suspend fun load() {
        // compareAndSet lets one caller through, so repeated or concurrent calls read storage
        // once; a missing stored value becomes the empty string.
        if (!loaded.compareAndSet(false, true)) return
        _serverUrl.value = userPreferenceDao.getValue(PrefKeys.SERVER_URL).orEmpty()
    }

    /** The address now, for callers off the main thread that cannot suspend (OkHttp interceptors). */
    fun currentUrl(): String {
        if (!loaded.get()) runBlocking { load() }
        return _serverUrl.value
    }

    suspend fun set(url: String) {
        // Marking loaded first keeps a later load() from replacing this address with the stored
        // one.
        loaded.set(true)
        _serverUrl.value = url.trim()
        userPreferenceDao.upsert(UserPreferenceEntity(PrefKeys.SERVER_URL, url.trim(), System.currentTimeMillis()))
    }

    /** True when `GET {url}/health` answers with a success status. */
    suspend fun probe(url: String = currentUrl()): Boolean = withContext(Dispatchers.IO) {
        val health = url.trim().trimEnd('/').toHttpUrlOrNull()?.newBuilder()?.addPathSegment("health")?.build()
            ?: return@withContext false
        // Any failure while calling, such as a timeout, counts as unhealthy; use closes the
        // response.
        runCatching { healthClient.newCall(Request.Builder().url(health).build()).execute().use { it.isSuccessful } }
            .getOrDefault(false)
    }
}
