package com.synovex.mobile.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.synovex.mobile.MainActivity
import com.synovex.stub.device.DeviceRule
import com.synovex.stub.device.PhonePicker
import com.synovex.stub.server.StubServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing new files from the Dashboard, and the trash that deleted ones go to. */
@RunWith(RobolectricTestRunner::class)
class ReviewTrashTest {
    private val server = StubServer()
    private val compose = createAndroidComposeRule<MainActivity>()
    private val app = AppRobot(compose, server)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DeviceRule()).around(compose)

    @After
    fun stop() = server.close()

    private fun watch(files: Map<String, ByteArray>): File {
        app.tap("Watched folders")
        val folder = PhonePicker.folder("Inbox", files)
        compose.onNodeWithText("Watch a folder", useUnmergedTree = true).performClick()
        PhonePicker.pickTree(compose.activity, folder)
        app.waitFor("${files.size} files imported")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        return folder
    }

    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun reviewKeepsOneFileAndDeletesTheOtherThenTheTrashRestoresIt() {
        app.continueLocally()
        val folder = watch(mapOf("keep.txt" to "a".toByteArray(), "drop.txt" to "b".toByteArray()))
        app.openTab("Dashboard")
        app.waitFor("2 new files are waiting")
        app.tap("Files to review")
        app.waitFor("2 of 2 left")
        val first = if (compose.onAllNodes(hasText("keep.txt")).fetchSemanticsNodes().isNotEmpty()) "keep.txt" else "drop.txt"
        if (first == "keep.txt") {
            app.tap("Keep")
            app.waitFor("1 of 2 left")
            app.tap("Delete")
        } else {
            app.tap("Delete")
            app.waitFor("1 of 2 left")
            app.tap("Keep")
        }
        app.waitFor("Every file has been reviewed")
        assertFalse(File(folder, "drop.txt").exists())
        assertTrue(File(folder, "keep.txt").exists())

        app.tap("Done")
        app.openTab("Settings")
        app.tap("Trash")
        app.waitFor("drop.txt")
        compose.onNodeWithText("Restore").performClick()
        app.waitFor("The trash is empty")
    }
}
