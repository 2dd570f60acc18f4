/*
 * Reviews two new files of a watched folder from the Dashboard, keeping one and deleting the
 * other. It then restores the deleted one from the trash in Settings. The review order is not
 * fixed, so the test reads which file is shown first. It then presses Keep or Delete so that
 * drop.txt is always the one deleted.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing new files from the Dashboard, and the trash that deleted ones go to. */
@RunWith(RobolectricTestRunner::class)
class ReviewTrashTest : AppTest() {

    @Test
    fun reviewKeepsOneFileAndDeletesTheOtherThenTheTrashRestoresIt() {
        app.continueLocally()
        val folder = app.watchFolder("Inbox", mapOf("keep.txt" to "a".toByteArray(), "drop.txt" to "b".toByteArray()))
        // Back leaves the screen where the folder was added, so the tab bar can be used.
        compose.activity.onBackPressedDispatcher.onBackPressed()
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
        // Delete has already removed drop.txt from disk before the trash is opened.
        assertFalse(File(folder, "drop.txt").exists())
        assertTrue(File(folder, "keep.txt").exists())

        app.tap("Done")
        app.openTab("Settings")
        app.tap("Trash")
        app.waitFor("drop.txt")
        compose.onNodeWithText("Restore").performClick()
        // Only drop.txt was in the trash, so one Restore empties it.
        app.waitFor("The trash is empty")
    }
}
