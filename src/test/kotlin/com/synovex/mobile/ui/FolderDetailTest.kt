/*
 * Opens a watched folder from Settings and checks that its screen lists both files and
 * sub-folders. It then creates a sub-folder, moves a file into an existing sub-folder and deletes
 * a file there. The File that watchFolder returns is the folder on disk, so every step is also
 * asserted against the file system.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A watched folder opened from Settings: its content, a new sub-folder, moving and deleting files. */
@RunWith(RobolectricTestRunner::class)
class FolderDetailTest : AppTest() {
    @Test
    fun aWatchedFolderGetsASubFolderAndItsFilesAreMovedAndDeleted() {
        app.continueLocally()
        val folder = app.watchFolder("Inbox", mapOf("x.txt" to "x".toByteArray(), "Old/y.txt" to "y".toByteArray()))
        app.tap("Inbox")
        app.waitFor("x.txt")
        app.waitFor("Old")

        compose.onNodeWithContentDescription("Create folder").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Sub")
        app.inDialog("Продолжить").performClick()
        app.waitFor("Sub")
        assertTrue(File(folder, "Sub").isDirectory)

        // A long press starts selection mode. The move target is then chosen in a dialog, since
        // the Old button is looked up inside the dialog.
        compose.onNodeWithText("x.txt").performTouchInput { longClick() }
        app.waitFor("1 selected")
        app.tap("Move")
        app.inDialog("Old").performClick()
        app.waitUntil { File(folder, "Old/x.txt").exists() }

        app.tap("Old")
        app.waitFor("y.txt")
        compose.onNodeWithText("y.txt").performTouchInput { longClick() }
        app.deleteOnThisDeviceOnly()
        app.waitUntil { !File(folder, "Old/y.txt").exists() }
        // After deleting on the device, the row must leave the list as well as the disk.
        app.gone("y.txt")
    }
}
