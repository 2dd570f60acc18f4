/*
 * Drives the Files tab end to end through Compose semantics on Robolectric, with the shared app
 * and compose helpers from AppTest doing the clicks and waits. Each test builds its default root
 * from a map of relative paths to bytes. A path with a slash, such as "Bills/power.txt", puts the
 * file in a sub-folder. Outcomes are checked by waiting for labels. File operations are also
 * checked on the directory that pickRoot returns, so the screen and the disk must agree.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Files tab: picking the default root, all files by day, and browsing its folders. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest : AppTest() {
    @Test
    fun thePickedRootIsScannedShownByDayAndBrowsedInPlace() {
        // Both files must appear in the by-day list, so the nested power.txt is listed next to
        // letter.txt before any folder is opened.
        app.pickRoot("Documents", mapOf("letter.txt" to "Dear".toByteArray(), "Bills/power.txt" to "Power".toByteArray()))
        app.waitFor("letter.txt")
        app.waitFor("power.txt")

        app.tap("Folders")
        app.waitFor("Bills")
        app.tap("Bills")
        app.waitFor("power.txt")
        // Inside Bills only its own file is shown, and letter.txt from the root must be absent.
        compose.onNodeWithText("letter.txt").assertDoesNotExist()
        compose.onNodeWithContentDescription("Back").performClick()
        app.waitFor("letter.txt")
    }

    @Test
    fun aFolderAndANoteAreCreatedInTheShownFolder() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray()))
        app.waitFor("a.txt")
        app.tap("Folders")
        // The folder is created in the folder being shown, here the root, and the assert below
        // checks it on disk.
        app.tap("Create folder")
        compose.onNode(hasSetTextAction()).performTextInput("Taxes")
        app.inDialog("Продолжить").performClick()
        app.waitFor("Taxes")
        assertTrue(File(root, "Taxes").isDirectory)

        compose.onNodeWithContentDescription("Create").performClick()
        app.tap("New markdown note")
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Shopping")
        compose.onNode(hasSetTextAction() and hasText("Text")).performTextInput("milk")
        app.inDialog("Create").performClick()
        app.waitFor("Shopping.md")
        // The file takes its name from the title plus .md and holds only the body text, so its
        // content is exactly "milk".
        assertEquals("milk", File(root, "Shopping.md").readText())
    }

    @Test
    fun refreshWithoutAnAccountScansTheRootAgain() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray()))
        app.waitFor("a.txt")
        // This file is written after the first scan, so late.txt can only show up once Refresh
        // scans again.
        File(root, "late.txt").writeText("late")
        compose.onNodeWithContentDescription("Refresh").performClick()
        app.waitFor("late.txt")
    }

    @Test
    fun aNoteWithoutADocumentsFolderShowsItsErrorOverTheFilesUntilTheNextAction() {
        // No root is picked here, so the screen asks to choose a folder and the note has nowhere
        // to be written.
        app.waitFor("Continue without an account")
        compose.onNodeWithText("Continue without an account").performClick()
        app.waitFor("Choose a folder")
        compose.onNodeWithContentDescription("Create").performClick()
        app.tap("New markdown note")
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Shopping")
        app.inDialog("Create").performClick()
        app.waitFor("Could not write the note")
        // Opening the Create menu again counts as the next action and must clear the error.
        compose.onNodeWithContentDescription("Create").performClick()
        app.gone("Could not write the note")
    }

    @Test
    fun selectedFilesAreMovedIntoAFolderThenFilesAndFoldersDeleted() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray(), "b.txt" to "b".toByteArray(), "Bills/c.txt" to "c".toByteArray()))
        app.waitFor("c.txt")
        compose.onNodeWithText("a.txt").performTouchInput { longClick() }
        app.waitFor("1 selected")
        app.tap("Move")
        app.tap("Bills")
        app.waitFor("c.txt")
        // The label counts the selection, one file here, and the disk check below confirms the
        // file landed in Bills.
        app.tap("Move 1 files here")
        app.waitUntil { File(root, "Bills/a.txt").exists() }

        compose.onNodeWithContentDescription("Back").performClick()
        app.waitFor("b.txt")
        // Selecting a folder and a file together gives "2 selected". Deleting then removes b.txt
        // and Bills with everything in it, c.txt and the moved a.txt included.
        compose.onNodeWithText("Bills").performTouchInput { longClick() }
        compose.onNodeWithText("b.txt").performTouchInput { longClick() }
        app.waitFor("2 selected")
        app.deleteOnThisDeviceOnly()
        app.waitUntil { !File(root, "Bills").exists() && !File(root, "b.txt").exists() }
        app.gone("b.txt")
    }

    @Test
    fun theShareMenuOpensTheSheetOfTheShownFolder() {
        app.rootOnServer(mapOf("a.txt" to "a".toByteArray()))
        app.tap("Folders")
        compose.onNodeWithContentDescription("Sharing").performClick()
        // Index 1 skips the first node with the text "Documents" and presses the second one.
        compose.onAllNodes(hasText("Documents"))[1].performClick()
        app.waitFor("Share Documents")
    }
}
