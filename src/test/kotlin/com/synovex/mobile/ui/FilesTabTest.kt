package com.synovex.mobile.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Files tab: picking the default root, all files by day, and browsing its folders. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest : AppTest() {
    @Test
    fun thePickedRootIsScannedShownByDayAndBrowsedInPlace() {
        app.pickRoot("Documents", mapOf("letter.txt" to "Dear".toByteArray(), "Bills/power.txt" to "Power".toByteArray()))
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
