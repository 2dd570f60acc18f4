package com.synovex.mobile.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.synovex.stub.device.PhonePicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Watching a folder of the phone: the tree picker, then the scan that imports its files. */
@RunWith(RobolectricTestRunner::class)
class WatchedFoldersTest : AppTest() {
    @Test
    fun watchingAFolderImportsItsFilesAndSubFolders() {
        app.continueLocally()
        app.tap("Watched folders")
        app.waitFor("No folder is watched yet")
        val folder = PhonePicker.folder("Invoices", mapOf("march.txt" to "Invoice".toByteArray(), "2024/april.pdf" to ByteArray(10)))
        compose.onNodeWithText("Watch a folder", useUnmergedTree = true).performClick()
        PhonePicker.pickTree(compose.activity, folder)
        app.waitFor("2 files imported")
        app.waitFor("1 folders watched")
        compose.onNodeWithText("Invoices").assertExists()
    }
}
