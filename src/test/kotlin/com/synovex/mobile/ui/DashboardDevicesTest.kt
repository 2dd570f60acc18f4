/*
 * Robolectric UI tests of two screens whose actions change the server's state: creating the family
 * circle from the Dashboard, and revoking a device from the Devices list. Results are checked on
 * the StubServer or by waiting for a text to leave the screen.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Dashboard tab and the Devices screen. */
@RunWith(RobolectricTestRunner::class)
class DashboardDevicesTest : AppTest() {
    @Test
    fun dashboardCreatesTheFamilyCircle() {
        app.signIn()
        app.openTab("Dashboard")
        app.waitFor("Every file has been reviewed")
        app.waitFor("Create circle")
        compose.onNodeWithText("Create circle").performClick()
        app.inDialog("Create circle").performClick()
        // Waits until the Family circle card is gone; the server must then hold exactly one group
        // for ana.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Family circle")).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, server.groupCount(server.userId("ana")!!))
    }

    @Test
    fun devicesListsThisDeviceAndRevokesAnother() {
        app.signIn()
        // The same account signed in from a second device.
        (URL("${server.url}/auth/login").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            // A raw login with device id tablet, so the server lists a second device for ana.
            outputStream.write("""{"username":"ana","password":"secret","deviceId":"tablet"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        app.tap("Devices")
        app.waitFor("This device")
        app.waitFor("tablet")
        app.tap("Revoke")
        app.inDialog("Revoke").performClick()
        // After Revoke is confirmed, the tablet row must leave the list.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("tablet")).fetchSemanticsNodes().isEmpty() }
    }
}
