/*
 * Robolectric UI tests of the document screen over files in a phone folder picked as the root,
 * without an account. Fixture bytes are built in memory: a blank one-page PDF made with PDFBox, an
 * 8x8 PNG, plain text and content that is not a valid PDF. Tests open files by name and check what
 * the screen shows, the intent it starts and which files remain in the folder.
 */
package com.synovex.mobile.ui

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document screen over files of the phone: their content, details and actions. */
@RunWith(RobolectricTestRunner::class)
class DocumentTest : AppTest() {

    /**
     * Saves one blank page to bytes; use closes the PDDocument afterwards.
     */
    private fun pdf(): ByteArray = ByteArrayOutputStream().also { out -> PDDocument().use { it.addPage(PDPage()); it.save(out) } }.toByteArray()

    private fun png(): ByteArray = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun back() = compose.onNodeWithContentDescription("Back").performClick()

    @Test
    fun textImageAndPdfPagesAreShownAndABrokenPdfIsSaidToBeUnreadable() {
        app.pickRoot("Documents", mapOf("note.txt" to "Hello there".toByteArray(), "photo.png" to png(), "scan.pdf" to pdf(), "bad.pdf" to "not a pdf".toByteArray()))
        app.openFile("note.txt")
        app.waitFor("Hello there")
        app.waitFor("Type: text/plain")
        back()
        app.openFile("photo.png")
        app.waitUntil { compose.onAllNodes(hasContentDescription("photo.png")).fetchSemanticsNodes().isNotEmpty() }
        back()
        app.openFile("scan.pdf")
        // Once loading ends, the valid PDF must not show the unreadable message, while bad.pdf has
        // a .pdf name and text bytes and must show it.
        app.gone("Loading…")
        compose.onNodeWithText("This document can't be read").assertDoesNotExist()
        back()
        app.openFile("bad.pdf")
        app.waitFor("This document can't be read")
    }

    @Test
    fun aFileGoneBeforeTheNextScanCannotBeOpened() {
        val root = app.pickRoot("Documents", mapOf("gone.txt" to "x".toByteArray()))
        app.waitFor("gone.txt")
        // Deleted after the list shows the file but before any rescan, so the row is still there
        // but opening it fails.
        File(root, "gone.txt").delete()
        app.openFile("gone.txt")
        app.waitFor("Could not open the document")
    }

    @Test
    fun aFileIsKeptThenDeletedFromThePhoneAndAnOtherTypeOpensInAnotherApp() {
        val root = app.pickRoot("Documents", mapOf("note.txt" to "Hello".toByteArray(), "archive.zip" to "zip".toByteArray()))
        app.openFile("archive.zip")
        app.waitFor("This file type can't be shown here")
        app.tap("Open with…")
        // Waits until the shadow records a started activity, then takes it; it must be a chooser
        // that wraps an intent carrying the file's data URI.
        val chooser = app.waitUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }.let { shadowOf(compose.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.data)
        back()

        app.openFile("note.txt")
        app.tap("Keep")
        app.waitFor("The file is kept")
        // Keeping confirms with a message, and the Keep button then disappears.
        app.gone("Keep")
        app.deleteOnThisDeviceOnly()
        app.waitUntil { !File(root, "note.txt").exists() }
        // The deleted file is gone from the folder and the list returns with archive.zip still in
        // it.
        app.waitFor("archive.zip")
        assertFalse(File(root, "note.txt").exists())
    }
}
