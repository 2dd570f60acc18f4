package com.synovex.mobile.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.synovex.mobile.MainActivity
import com.synovex.stub.device.DeviceRule
import com.synovex.stub.device.PhonePicker
import com.synovex.stub.server.StubServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Files tab: picking the default root, all files by day, and browsing its folders. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    private val server = StubServer()
    private val compose = createAndroidComposeRule<MainActivity>()
    private val app = AppRobot(compose, server)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DeviceRule()).around(compose)

    @After
    fun stop() = server.close()

    @Test
    fun thePickedRootIsScannedShownByDayAndBrowsedInPlace() {
        app.waitFor("Continue without an account")
        compose.onNodeWithText("Continue without an account").performClick()
        app.waitFor("Choose your documents folder")
        val root = PhonePicker.folder("Documents", mapOf("letter.txt" to "Dear".toByteArray(), "Bills/power.txt" to "Power".toByteArray()))
        app.tap("Choose a folder")
        PhonePicker.pickTree(compose.activity, root)
        app.waitFor("letter.txt")
        app.waitFor("power.txt")

        app.tap("Folders")
        app.waitFor("Bills")
        app.tap("Bills")
        app.waitFor("power.txt")
        compose.onNodeWithText("letter.txt").assertDoesNotExist()
        compose.onNodeWithContentDescription("Back").performClick()
        app.waitFor("letter.txt")
    }
}
