/*
 * Tests the Search tab over files scanned from the default root. It covers free text that also
 * reaches stored OCR text, category chips, fact filters and saved searches, plus moving and
 * deleting from the results. The first test writes OCR text and facts straight into the app's Room
 * database, so some results depend on data the UI never entered. Each check waits for a result
 * count label, which makes the count text the main assertion.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.room.Room
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FactType
import com.synovex.mobile.data.local.entity.ResourceFact
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Search tab over files of the default root, their OCR text and their facts. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    /** The search field is the first text field of the tab. */
    private fun query(text: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(text)

    @Test
    fun textCategoryFacetsAndASavedSearchNarrowTheResults() {
        app.pickRoot("Documents", mapOf("power-bill.txt" to "a".toByteArray(), "letter.txt" to "b".toByteArray(), "photo.png" to "c".toByteArray()))
        app.waitFor("photo.png")
        // What the server's OCR and fact finder would have stored.
        runBlocking {
            // Opens the same database file the app uses, and this extra instance is closed once
            // the rows are written.
            val db = Room.databaseBuilder(compose.activity, AppDatabase::class.java, "synovex.db").build()
            // first() takes the current list from the flow. Resource ids are looked up by name
            // because the scan assigned them.
            val letter = db.fileDao().observeAll().first().first { it.name == "letter.txt" }.resourceId
            val bill = db.fileDao().observeAll().first().first { it.name == "power-bill.txt" }.resourceId
            // Only letter.txt gets OCR text, so the later search for neighbour can match only
            // through OCR.
            db.fileDao().updateOcrText(letter, "Dear neighbour", 1L)
            // power-bill.txt gets two facts, a document type of invoice and an amount of 120.0,
            // which the filters below use.
            db.factsDao().insertAll(
                listOf(
                    ResourceFact(resourceId = bill, factType = FactType.DOC_TYPE, valueText = "invoice", updatedAt = 1L),
                    ResourceFact(resourceId = bill, factType = FactType.AMOUNT, valueNum = 120.0, updatedAt = 1L),
                ),
            )
            db.close()
        }
        app.openTab("Search")
        app.waitFor("3 results")

        query("neighbour")
        // The word neighbour is in no file name, only in the OCR text of letter.txt, hence one
        // result.
        app.waitFor("1 results")
        app.tap("letter.txt")
        app.waitFor("Added ")
        compose.onNodeWithContentDescription("Back").performClick()
        // A query of two double quotes must give no results rather than all files.
        query("\"\"")
        app.waitFor("No results")

        query("")
        // The Images category keeps only photo.png of the three files.
        app.tap("Images")
        app.waitFor("1 results")
        app.waitFor("photo.png")
        app.tap("All")
        app.waitFor("3 results")

        app.tap("Filters")
        app.tap("invoice")
        // The label shows one active filter, and tapping it closes the panel so the count can be
        // read.
        app.tap("Filters (1)")
        app.waitFor("1 results")
        app.waitFor("power-bill.txt")
        app.tap("Filters (1)")
        app.tap("Clear filters")
        compose.onNode(hasSetTextAction() and hasText("Min amount")).performTextInput("200")
        app.tap("Filters (1)")
        // The amount 120.0 is below the minimum of 200, so even the one file with an amount is
        // excluded and nothing is left.
        app.waitFor("0 results")
        app.tap("Filters (1)")
        app.tap("Clear filters")
        app.tap("Filters")

        query("letter")
        // Saves the current query, letter, under the name typed below.
        app.tap("Save search")
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Letters")
        app.inDialog("Save").performClick()
        app.waitFor("Letters")
        query("")
        app.waitFor("3 results")
        // Picking the saved search applies its query again, so 3 results drop back to 1.
        app.tap("Letters")
        app.waitFor("1 results")
    }

    @Test
    fun selectedResultsAreMovedAndDeletedOnThePhone() {
        val root = app.pickRoot("Documents", mapOf("letter.txt" to "a".toByteArray(), "old.txt" to "b".toByteArray(), "Bills/water.txt" to "c".toByteArray()))
        app.waitFor("water.txt")
        app.openTab("Search")
        app.waitFor("3 results")

        query("letter")
        app.waitFor("1 results")
        compose.onNodeWithText("letter.txt").performTouchInput { longClick() }
        app.waitFor("1 selected")
        app.tap("Move")
        app.inDialog("Bills").performClick()
        // The move target is chosen in a dialog, and the file must leave the root and land in
        // Bills.
        app.waitUntil { File(root, "Bills/letter.txt").exists() }
        assertFalse(File(root, "letter.txt").exists())

        query("old")
        app.waitFor("old.txt")
        compose.onNodeWithText("old.txt").performTouchInput { longClick() }
        app.deleteOnThisDeviceOnly()
        app.waitUntil { !File(root, "old.txt").exists() }
        app.gone("old.txt")
        // Deleting old.txt leaves other files, such as Bills/water.txt, on disk.
        assertTrue(File(root, "Bills/water.txt").exists())
    }
}
