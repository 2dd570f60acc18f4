/*
 * Checks what reaches the test server. It covers a watched folder and its file as nodes and then
 * their bytes, and automatic OCR of new PDFs feeding search. It also covers a file removed outside
 * the app and a rename conflict between phone and server. Workers are run by unique name through
 * runWork, and each step then polls the server's nodes for ana until they match. The order
 * matters: outbox_sync creates the nodes before bytes_upload attaches bytes.
 */
package com.synovex.mobile.ui

import android.provider.DocumentsContract
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.synovex.stub.device.LocalDocumentsProvider
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Files reaching the server: creates and bytes go up, new PDFs are recognised, renames may conflict. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {
    @Test
    fun aWatchedFolderIsSentToTheServerWithItsBytes() {
        app.signIn()
        // signIn makes ana the account, whose id is looked up below.
        app.watchFolder("Receipts", mapOf("shop.txt" to "Total 12.50 EUR".toByteArray()))

        val ana = server.userId("ana")!!
        app.runWork("outbox_sync")
        // The folder and the file must become the only two nodes, matched by name.
        compose.waitUntil(10_000) { server.nodesOf(ana).map { it.name }.toSet() == setOf("Receipts", "shop.txt") }
        app.runWork("bytes_upload")
        // Waits up to 10 seconds until the node holds bytes, then checks they are exactly the
        // file's text.
        compose.waitUntil(10_000) { server.nodesOf(ana).any { it.name == "shop.txt" && it.bytes != null } }
        assertEquals("Total 12.50 EUR", String(server.nodesOf(ana).single { it.name == "shop.txt" }.bytes!!))
    }

    @Test
    fun newPdfsAreRecognisedOnTheServerByThemselvesAndFoundByTheirText() {
        // Builds a one-page PDF with the text in 12 pt Helvetica near the top left, so OCR has
        // real text to find.
        fun pdf(text: String) = ByteArrayOutputStream().also { out ->
            PDDocument().use { document ->
                val page = PDPage().also(document::addPage)
                PDPageContentStream(document, page).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    it.newLineAtOffset(50f, 700f)
                    it.showText(text)
                    it.endText()
                }
                document.save(out)
            }
        }.toByteArray()
        app.rootOnServer(mapOf("scan.pdf" to pdf("Water bill"), "scan2.pdf" to pdf("Gas bill")))
        val ana = server.userId("ana")!!
        // Each run recognises one file and queues the next one.
        app.waitUntil {
            app.runWork("ocr_auto")
            // The loop is done when the two PDFs carry exactly the texts they were built with.
            server.nodesOf(ana).filter { it.name.endsWith(".pdf") }.map { it.ocrText }.toSet() == setOf("Water bill", "Gas bill")
        }
        app.openTab("Search")
        // The lowercase word water still matches "Water bill", in one file only.
        compose.onNode(hasSetTextAction()).performTextInput("water")
        app.waitFor("1 results")
    }

    @Test
    fun aFileDeletedOutsideTheAppIsFoundMissingAtTheNextScan() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray(), "b.txt" to "b".toByteArray()))
        app.waitFor("a.txt")
        // The file is removed on disk after the first scan, without the app knowing.
        File(root, "a.txt").delete()
        app.openTab("Settings")
        // Leaving and reopening the Files tab comes before the gone file is tapped.
        app.openTab("Files")
        app.tap("a.txt")
        app.waitFor("This file is only in the cloud")
    }

    @Test
    fun aNameChangedOnTheServerAfterThePhoneRenamedTheFileIsAConflictInTheStatus() {
        app.rootOnServer(mapOf("a.txt" to "a".toByteArray()))
        val node = server.nodesOf(server.userId("ana")!!).single { it.name == "a.txt" }
        // Another app on the phone renames the file, then the next scan sees it.
        val tree = DocumentsContract.buildTreeDocumentUri(LocalDocumentsProvider.AUTHORITY, "Documents")
        // The rename goes through the documents provider, with document id Documents/a.txt inside
        // the Documents tree, as another app would do it.
        DocumentsContract.renameDocument(compose.activity.contentResolver, DocumentsContract.buildDocumentUriUsingTree(tree, "Documents/a.txt"), "phone.txt")
        app.openTab("Settings")
        app.openTab("Files")
        app.waitFor("phone.txt")
        // Another device renames it on the server before this phone's change is sent.
        node.name = "server.txt"
        node.renamedAt = System.currentTimeMillis()
        app.runWork("outbox_sync")
        // The status control has no text of its own, so it is found by the label of its click
        // action.
        compose.onNode(SemanticsMatcher("opens the status") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Tap to see the status" })
            .performClick()
        app.tap("View queue")
        // The queue entry names the server's new name for the conflicting rename.
        app.waitFor("Renamed on the server to server.txt")
    }
}
