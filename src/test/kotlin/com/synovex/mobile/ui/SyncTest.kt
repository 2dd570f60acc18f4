package com.synovex.mobile.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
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

/** Files reaching the server: the outbox sends creates, the bytes go up, new PDFs are recognised. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {
    @Test
    fun aWatchedFolderIsSentToTheServerWithItsBytes() {
        app.signIn()
        app.watchFolder("Receipts", mapOf("shop.txt" to "Total 12.50 EUR".toByteArray()))

        val ana = server.userId("ana")!!
        app.runWork("outbox_sync")
        compose.waitUntil(10_000) { server.nodesOf(ana).map { it.name }.toSet() == setOf("Receipts", "shop.txt") }
        app.runWork("bytes_upload")
        compose.waitUntil(10_000) { server.nodesOf(ana).any { it.name == "shop.txt" && it.bytes != null } }
        assertEquals("Total 12.50 EUR", String(server.nodesOf(ana).single { it.name == "shop.txt" }.bytes!!))
    }

    @Test
    fun aNewPdfIsRecognisedOnTheServerByItselfAndFoundByItsText() {
        val pdf = ByteArrayOutputStream().also { out ->
            PDDocument().use { document ->
                val page = PDPage().also(document::addPage)
                PDPageContentStream(document, page).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    it.newLineAtOffset(50f, 700f)
                    it.showText("Water bill")
                    it.endText()
                }
                document.save(out)
            }
        }.toByteArray()
        app.rootOnServer(mapOf("scan.pdf" to pdf))
        val ana = server.userId("ana")!!
        app.waitUntil {
            app.runWork("ocr_auto")
            server.nodesOf(ana).single { it.name == "scan.pdf" }.ocrText == "Water bill"
        }
        app.openTab("Search")
        compose.onNode(hasSetTextAction()).performTextInput("water")
        app.waitFor("1 results")
    }

    @Test
    fun aFileDeletedOutsideTheAppIsFoundMissingAtTheNextScan() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray(), "b.txt" to "b".toByteArray()))
        app.waitFor("a.txt")
        File(root, "a.txt").delete()
        app.openTab("Settings")
        app.openTab("Files")
        app.tap("a.txt")
        app.waitFor("This file is only in the cloud")
    }
}
