package com.synovex.mobile.data.remote

import com.synovex.mobile.domain.ServerConfigStore
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every API request to the server address set in Settings: Retrofit's placeholder base is
 * replaced by that address, its path kept as a prefix. Without an address the call fails as a
 * network error.
 */
@Singleton
class ServerUrlInterceptor @Inject constructor(
    private val serverConfigStore: ServerConfigStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = serverConfigStore.currentUrl().trim().trimEnd('/').toHttpUrlOrNull()
            ?: throw IOException("no server configured")
        val url = base.newBuilder()
            .addEncodedPathSegments(request.url.encodedPath.trimStart('/'))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
