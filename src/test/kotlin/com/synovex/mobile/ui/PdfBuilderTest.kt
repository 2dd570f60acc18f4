/*
 * Tests the PDF builder reached from a file selection. It first refuses an unreadable item and an
 * empty list. It then combines added files and a typed note, in the chosen order, into one PDF
 * saved in the default root. The pdf helper makes real PDFs in memory, so page counts can be
 * checked with PDFBox after saving.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Making one PDF from the selected files, more files and a note, saved into the default root. */
@RunWith(RobolectricTestRunner::class)
class PdfBuilderTest : AppTest() {

    /**
     * Builds a PDF of the given number of blank pages and returns its bytes, so pdf(2) gives the
     * two-page scan.pdf.
     */
    private fun pdf(pages: Int): ByteArray =
        ByteArrayOutputStream().also { out -> PDDocument().use { d -> repeat(pages) { d.addPage(PDPage()) }; d.save(out) } }.toByteArray()

    @Test
    fun anUnreadableFileAndNoItemsAreRefusedThenFilesAndANoteBecomeOnePdf() {
        // bad.pdf holds the single byte "x", which is not a PDF, so the builder must fail to read
        // it.
        val root = app.pickRoot("Documents", mapOf("a.txt" to "Hello".toByteArray(), "scan.pdf" to pdf(2), "bad.pdf" to "x".toByteArray()))
        app.waitFor("bad.pdf")
        compose.onNodeWithText("bad.pdf").performTouchInput { longClick() }
        app.tap("Make a PDF")
        app.waitFor("bad.pdf")
        app.tap("Save PDF")
        // Saving with an empty name is refused before any file is read.
        app.inDialog("Save").performClick()
        app.waitFor("Enter a name")
        compose.onNode(hasSetTextAction()).performTextInput("Broken")
        app.inDialog("Save").performClick()
        app.waitFor("A file can't be read")
        // Removing the only item leaves the list empty, so the next save must ask for at least one
        // file or note.
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        app.tap("Save PDF")
        compose.onNode(hasSetTextAction()).performTextInput("Empty")
        app.inDialog("Save").performClick()
        app.waitFor("Add at least one file or note first")

        app.tap("Add files")
        app.tap("a.txt")
        app.tap("scan.pdf")
        app.tap("Add")
        app.waitFor("scan.pdf")
        app.tap("Add a note")
        compose.onNode(hasSetTextAction()).performTextInput("Cover")
        app.inDialog("Add").performClick()
        app.waitFor("Cover")
        // The items start as a.txt, scan.pdf, Cover. Pressing Move up on the third row and then on
        // the second moves Cover to the top: Cover, a.txt, scan.pdf. Remove on the third row then
        // drops scan.pdf, which the gone check confirms.
        compose.onAllNodesWithContentDescription("Move up")[2].performClick()
        compose.onAllNodesWithContentDescription("Move up")[1].performClick()
        compose.onAllNodesWithContentDescription("Remove")[2].performClick()
        app.gone("scan.pdf")
        app.tap("View")
        app.waitFor("Hello")
        // Pressing the first clickable node in the preview dialog closes it, after which its text
        // must be gone.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick()
        app.gone("Hello")

        app.tap("Save PDF")
        compose.onNode(hasSetTextAction()).performTextInput("Bundle")
        app.inDialog("Save").performClick()
        app.waitFor("Saved Bundle")
        // The PDF has two pages: Cover and a.txt remain, and the two pages of scan.pdf were
        // removed.
        assertEquals(2, Loader.loadPDF(File(root, "Bundle.pdf")).use { it.numberOfPages })
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the builder, and the saved file is listed in the root.
        app.waitFor("Bundle.pdf")
    }
}
