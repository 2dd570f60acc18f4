/*
 * Robolectric UI tests of documents whose bytes live on a StubServer, run while signed in. Most
 * tests begin with AppRobot.rootOnServer, which picks a phone folder and waits until the outbox
 * has mirrored it on the server. WorkManager jobs are then driven by name with runWork, because
 * the test driver holds queued work until its constraints are marked met. Screens are reached by
 * tapping texts and content descriptions. Results are read from the screen, the picked folder, the
 * server's nodes or a second handle on the Room database.
 */
package com.synovex.mobile.ui

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.components.ThumbnailStoreEntryPoint
import com.synovex.mobile.ui.facts.FactsViewModel
import dagger.hilt.android.EntryPointAccessors
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document screen signed in: the server's copy of a file, its text, facts and relations. */
@RunWith(RobolectricTestRunner::class)
class CloudDocumentTest : AppTest() {

    @Test
    fun aFileOnlyOnTheServerIsStreamedThenCopiedToThePhone() {
        // The root holds one local file; a second file is then created only on the server, as a
        // child of the node named Documents that the root became there.
        val root = app.rootOnServer(mapOf("local.txt" to "here".toByteArray()))
        val ana = server.userId("ana")!!
        server.putFile(ana, "cloud.txt", "From the server".toByteArray(), "text/plain", server.nodesOf(ana).single { it.name == "Documents" }.id)
        app.tap("Folders")
        // Refresh pulls the server's listing, so the file with no local copy appears.
        compose.onNodeWithContentDescription("Refresh").performClick()
        app.waitFor("cloud.txt")
        app.tap("cloud.txt")
        // Loading from the cloud shows the server's bytes without writing them into the folder.
        app.tap("Load from the cloud")
        app.waitFor("From the server")
        compose.onNodeWithContentDescription("Back").performClick()

        app.tap("cloud.txt")
        // Save offline queues offline_download, which runs only after runWork marks its
        // constraints met; the file must then appear in the picked folder.
        app.tap("Save offline")
        app.waitFor("The offline copy is being downloaded")
        app.runWork("offline_download")
        app.waitUntil { File(root, "cloud.txt").exists() }
        app.waitFor("From the server")
    }

    @Test
    fun aPreviewWhoseDownloadWasCancelledIsFetchedWhenAskedAgain() {
        app.signIn()
        // Real PNG bytes of an 8x8 bitmap, so the preview fetcher gets an image it can decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val node = server.putFile(server.userId("ana")!!, "photo.png", png, "image/png")
        // Built by hand and never stored in the database, with the server node's id as resourceId.
        val photo = FileEntity(resourceId = node.id, name = "photo.png", folderResourceId = "", size = png.size.toLong(), mimeType = "image/png", addedAt = 1L, updatedAt = 1L)
        val fetcher = EntryPointAccessors.fromApplication(compose.activity.applicationContext, ThumbnailStoreEntryPoint::class.java).remotePreviewFetcher()
        runBlocking {
            // The grid cell leaves the screen while the preview is downloading.
            launch(start = CoroutineStart.UNDISPATCHED) { fetcher.fetch(photo) }.cancelAndJoin()
            assertNotNull(fetcher.fetch(photo))
        }
    }

    @Test
    fun filesDeletedOnThePhoneAreSavedOfflineBackIntoTheirFolder() {
        val root = app.rootOnServer(mapOf("a.txt" to "kept on the server".toByteArray(), "b.txt" to "b".toByteArray()))
        // Both uploads must finish first, or deleting the local copies would leave no bytes on the
        // server to download.
        app.uploaded(2)
        File(root, "a.txt").delete()
        File(root, "b.txt").delete()
        // Leaving and reopening the Files tab shows the list again, now with both files missing
        // from the phone.
        app.openTab("Settings")
        app.openTab("Files")
        for (name in listOf("b.txt", "a.txt")) {
            // b.txt's screen is still open from the first pass, so go back before tapping a.txt.
            if (name == "a.txt") compose.onNodeWithContentDescription("Back").performClick()
            app.tap(name)
            app.waitFor("This file is only in the cloud")
            // Below the file's details on the small test screen: pressed through its action.
            compose.onNodeWithText("Save offline").performSemanticsAction(SemanticsActions.OnClick)
            app.waitFor("The offline copy is being downloaded")
        }
        // Each run downloads one file and queues the next one.
        app.waitUntil {
            app.runWork("offline_download")
            File(root, "a.txt").exists() && File(root, "b.txt").exists()
        }
        // The text of a.txt is shown again once its copy is back in the folder.
        app.waitFor("kept on the server")
    }

    @Test
    fun recognisedTextIsShownAndSearchableAndItsFactsAreCorrectedThenReset() {
        app.rootOnServer(mapOf("bill.txt" to "Power bill due 2025-03-01".toByteArray()))
        app.openFile("bill.txt")
        compose.onNodeWithContentDescription("Recognise text").performClick()
        // Recognition waits on the phone's clock, so each round moves the main looper on by 3
        // seconds until the text is in more than one node: the content and the recognised text.
        app.waitUntil {
            app.passTime(3_000)
            compose.onAllNodes(hasText("Power bill due 2025-03-01")).fetchSemanticsNodes().size > 1
        }
        app.tap("Close")

        compose.onNodeWithContentDescription("Facts").performClick()
        // The facts screen shows the date taken from the recognised text.
        app.waitFor("Date : 2025-03-01")
        app.tap("Date : 2025-03-01")
        // A value with an impossible month and day plus a trailing letter is refused with a
        // message, and the dialog stays open for a new value.
        compose.onNode(hasSetTextAction()).performTextReplacement("2025-13-45x")
        app.inDialog("Save").performClick()
        app.waitFor("This value is not valid")
        compose.onNode(hasSetTextAction()).performTextReplacement("2025-04-01")
        app.inDialog("Save").performClick()
        // A valid value is saved and marked corrected; Reset then brings back the automatic value
        // and removes the corrected one.
        app.waitFor("Date : 2025-04-01 (corrected)")
        app.tap("Reset to automatic")
        app.inDialog("Reset").performClick()
        app.waitFor("Date : 2025-03-01")
        app.gone("Date : 2025-04-01 (corrected)")
        // System back closes the facts screen and returns to the Dashboard.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.gone("Reset to automatic")
        app.waitFor("Dashboard")

        app.openTab("Search")
        compose.onNode(hasSetTextAction()).performTextReplacement("power")
        // The recognised text is searchable, and "power" finds this file.
        app.waitFor("1 results")
    }

    @Test
    fun factsOfAResourceWatchedWhileAnotherOneSyncsAreFetchedToo() {
        app.signIn()
        val ana = server.userId("ana")!!
        val first = server.putFile(ana, "a.txt", "a".toByteArray(), "text/plain")
        val second = server.putFile(ana, "b.txt", "b".toByteArray(), "text/plain")
        // Only the second file gets a fact on the server.
        second.facts += mapOf("factType" to "issuer", "valueText" to "acme", "confidence" to 0.8, "origin" to "auto")
        val facts = ViewModelProvider(compose.activity)[FactsViewModel::class.java]
        // Both watches start back to back on the UI thread, so the second is asked for while the
        // first is still syncing; its facts must still reach the database.
        compose.runOnUiThread {
            facts.watch(first.id)
            facts.watch(second.id)
        }
        // A second Room handle on the app's database file, to read what the view model stored.
        val db = Room.databaseBuilder(compose.activity, AppDatabase::class.java, "synovex.db").build()
        app.waitUntil { runBlocking { db.factsDao().getForResource(second.id) }.isNotEmpty() }
        db.close()
    }

    @Test
    fun anInvoiceGetsItsTypeAndARelationToAFileOfTheSameReference() {
        // Both texts carry the same reference, and only one of them says invoice.
        app.rootOnServer(mapOf("invoice.txt" to "Invoice Ref: INV-42".toByteArray(), "letter.txt" to "About Ref: INV-42".toByteArray()))
        app.uploaded(2)
        for (name in listOf("letter.txt", "invoice.txt")) {
            if (name == "invoice.txt") compose.onNodeWithContentDescription("Back").performClick()
            // Each file is recognised in turn so facts come from both; the invoice is last, so its
            // screen is the one still open when Facts is pressed.
            app.openFile(name)
            compose.onNodeWithContentDescription("Recognise text").performClick()
            app.waitUntil {
                app.passTime(3_000)
                compose.onAllNodes(hasText("Ref: INV-42", substring = true)).fetchSemanticsNodes().size > 1
            }
            app.tap("Close")
        }
        compose.onNodeWithContentDescription("Facts").performClick()
        // The invoice gets a document type fact and a relation to letter.txt through the shared
        // reference.
        app.waitFor("Document type : invoice")
        app.waitFor("Related documents")
        app.waitFor("letter.txt")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.gone("Related documents")

        app.openTab("Search")
        // Both files match with no filter; filtering on the invoice type narrows the results to
        // one, and the Filters label shows one active filter.
        app.waitFor("2 results")
        app.tap("Filters")
        app.tap("invoice")
        app.tap("Filters (1)")
        app.waitFor("1 results")
        app.waitFor("invoice.txt")
    }

    @Test
    fun aRelationBetweenTwoEqualFilesIsRejected() {
        // Two files with identical bytes.
        app.rootOnServer(mapOf("a.txt" to "same".toByteArray(), "b.txt" to "same".toByteArray()))
        app.uploaded(2)
        app.openFile("a.txt")
        compose.onNodeWithContentDescription("Facts").performClick()
        app.waitFor("b.txt")
        // The clickable node beside b.txt is pressed, and afterwards no related documents are
        // listed, so the section goes away.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("b.txt"))).performClick()
        app.gone("Related documents")
    }
}
