package com.synovex.mobile.data.remote

import com.synovex.mobile.auth.TokenProvider

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Bearer access token to every request whose path is not public.
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenProvider: TokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val token = tokenProvider.current
        val path = request.url.encodedPath
        // Only registering a device is public: the account's device list needs the token.
        if (token != null && (!isPublic(path) || request.method == "GET" && path.endsWith("/devices"))) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        // Public routes matched by path suffix; share-link lookups are matched by substring.
        private val PUBLIC_SUFFIXES = listOf("/devices", "/auth/login", "/health")

        fun isPublic(encodedPath: String): Boolean =
            PUBLIC_SUFFIXES.any { encodedPath.endsWith(it) } ||
                encodedPath.contains("/shares/links/")
    }
}
