package com.synovex.mobile.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trash, where a folder comes back with its content, and the server's duplicates. */
@RunWith(RobolectricTestRunner::class)
class TrashDuplicatesTest : AppTest() {

    @Test
    fun aTrashedFolderIsRestoredWithItsContentAndATrashedFileIsPurged() {
        app.pickRoot("Documents", mapOf("Bills/c.txt" to "c".toByteArray(), "d.txt" to "d".toByteArray()))
        app.waitFor("d.txt")
        app.tap("Folders")
        compose.onNodeWithText("Bills").performTouchInput { longClick() }
        app.tap("d.txt")
        app.waitFor("2 selected")
        app.tap("Delete")
        app.tap("Delete locally and in the cloud")
        app.inDialog("Continue anyway").performClick()
        app.inDialog("Delete").performClick()
        app.gone("Bills")

        app.openTab("Settings")
        app.tap("Trash")
        app.waitFor("c.txt")
        compose.onAllNodes(hasText("Restore"))[0].performClick()
        app.gone("c.txt")
        app.gone("Bills")
        app.waitFor("d.txt")
        app.tap("Delete")
        app.inDialog("Delete for good").performClick()
        app.waitFor("The trash is empty")

        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.openTab("Files")
        app.tap("Bills")
        app.waitFor("c.txt")
    }

    @Test
    fun aFolderDeletedOnThisDeviceOnlyThatNoServerHoldsGoesToTheTrash() {
        app.pickRoot("Documents", mapOf("Receipts/coffee.txt" to "c".toByteArray(), "Receipts/2023/tea.txt" to "t".toByteArray(), "d.txt" to "d".toByteArray()))
        app.waitFor("tea.txt")
        app.tap("Folders")
        compose.onNodeWithText("Receipts").performTouchInput { longClick() }
        app.waitFor("1 selected")
        app.deleteOnThisDeviceOnly()
        app.gone("Receipts")

        app.openTab("Search")
        app.waitFor("1 results")
        app.openTab("Settings")
        app.tap("Trash")
        app.waitFor("coffee.txt")
        app.waitFor("tea.txt")
    }

    @Test
    fun keepingTheNewestOfTwoEqualFilesDeletesTheOther() {
        val root = app.rootOnServer(mapOf("a.txt" to "same".toByteArray(), "b.txt" to "same".toByteArray()))
        val ana = server.userId("ana")!!
        app.uploaded(2)
        app.openTab("Settings")
        app.tap("Duplicates")
        app.waitFor("2 copies of one file")
        app.tap("Keep the newest")
        app.waitUntil { listOf("a.txt", "b.txt").count { File(root, it).exists() } == 1 }
        app.waitUntil {
            app.runWork("outbox_sync")
            server.nodesOf(ana).count { it.trashedAt != null } == 1
        }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.tap("Duplicates")
        app.waitFor("No duplicates found")
        assertEquals(1, root.list()!!.size)
    }
}
