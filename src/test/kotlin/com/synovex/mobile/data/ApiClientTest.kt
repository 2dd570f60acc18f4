/*
 * Integration test of ApiClient over the OkHttp and Retrofit stack that NetworkModule provides,
 * talking to a local StubServer over HTTP. ServerUrlInterceptor takes the base URL from
 * ServerConfigStore, which is backed by the database, and AuthInterceptor takes the token from
 * TokenProvider. Setting the config or tokens.current between calls therefore changes the requests
 * that follow. The test checks that each failure surfaces as an ApiException with a fixed code.
 */
package com.synovex.mobile.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.remote.AuthInterceptor
import com.synovex.mobile.data.remote.ServerUrlInterceptor
import com.synovex.mobile.di.DatabaseModule
import com.synovex.mobile.di.NetworkModule
import com.synovex.mobile.domain.ServerConfigStore
import com.synovex.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The API client over the network stack NetworkModule builds, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    private val server = StubServer()
    private val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    private val config = ServerConfigStore(db.userPreferenceDao(), NetworkModule.provideHealthOkHttpClient())
    private val tokens = TokenProvider()
    private val moshi = NetworkModule.provideMoshi()
    private val client = ApiClient(
        NetworkModule.provideApiService(
            NetworkModule.provideRetrofit(
                NetworkModule.provideOkHttpClient(ServerUrlInterceptor(config), AuthInterceptor(tokens)),
                moshi,
            ),
        ),
        moshi,
    )

    /**
     * Runs after each test and closes both the server and the database this instance opened.
     */
    @After
    fun close() {
        server.close()
        db.close()
    }

    /**
     * Runs block and returns the code of the ApiException it threw, or "none" if it succeeded; any
     * other exception fails the test.
     */
    private suspend fun code(block: suspend () -> Unit): String =
        try {
            block()
            "none"
        } catch (e: ApiException) {
            e.code
        }

    @Test
    fun errorsBecomeTheServersCodesOrNetworkError() = runBlocking {
        // No server URL is set yet, so the request reaches nothing and is reported as
        // NETWORK_ERROR.
        assertEquals("NETWORK_ERROR", code { client.listGroups() })
        config.set(server.url + "/")
        assertTrue(config.probe())
        server.createUser("ana", "secret")
        assertEquals("UNAUTHORIZED", code { client.login("ana", "wrong", null) })
        // An empty password gives REQUIRED, a different code from the UNAUTHORIZED of a wrong one.
        assertEquals("REQUIRED", code { client.login("ana", "", null) })

        // The login token goes into TokenProvider so later calls carry it, and the device id
        // passed here is the one listDevices reports.
        tokens.current = client.login("ana", "secret", "device1").token
        assertEquals(listOf("device1"), client.listDevices().map { it.deviceId })
        assertEquals("NOT_FOUND", code { client.downloadContentBytes("missing") })
        // forcedStatus makes the server answer 503 to later requests; that is mapped to
        // SERVER_ERROR, and probe then reports false.
        server.forcedStatus = 503
        assertEquals("SERVER_ERROR", code { client.listGroups() })
        assertEquals(false, config.probe())
    }
}
