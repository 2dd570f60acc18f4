/*
 * Tests releasing local copies of files already on the server, both by hand from Settings and
 * through the daily retention work. It also tests the password-protected ZIP export handed to the
 * Android share chooser. The helper sets up one file dated 400 days back and one fresh file, both
 * synced, so a three-month rule has exactly one file to release. The export is read back from the
 * cache folder with zip4j, using the password typed in the form.
 */
package com.synovex.mobile.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.synovex.stub.device.PhonePicker
import java.io.File
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: releasing old local copies of files the server holds, and the protected export. */
@RunWith(RobolectricTestRunner::class)
class StorageExportTest : AppTest() {

    /** Signed in, an old and a new file in the default root, both on the server with their bytes. */
    private fun oldAndNewOnServer(): File {
        app.signIn()
        app.openTab("Files")
        // The folder is built before it is picked, so the date change below is already in place
        // when the app first scans it.
        val root = PhonePicker.folder("Documents", mapOf("old.txt" to "old".toByteArray(), "new.txt" to "new".toByteArray()))
        // The 400L makes the product a Long. 400 days is 34,560,000,000 ms, beyond Int's range,
        // and well past a three-month rule.
        File(root, "old.txt").setLastModified(System.currentTimeMillis() - 400L * 24 * 3600 * 1000)
        app.tap("Choose a folder")
        PhonePicker.pickTree(compose.activity, root)
        app.waitFor("new.txt")
        // Syncing sends both files to the server, and uploaded(2) is awaited before returning,
        // because releases need files the server holds.
        app.runWork("outbox_sync")
        app.uploaded(2)
        return root
    }

    @Test
    fun localCopiesOlderThanTheRuleAreReleasedOnceOnTheServer() {
        val root = oldAndNewOnServer()
        app.openTab("Settings")
        app.tap("Storage")
        app.tap("Keep 3 months")
        // One file, old.txt, falls under the rule, while new.txt is too recent.
        app.waitFor("1 files")
        // The dialog is taller than the small test screen: its button is pressed through its action.
        compose.onNodeWithText("Release now").performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor("1 local copies released")
        // The old copy is removed from the phone and the new one is kept.
        assertFalse(File(root, "old.txt").exists())
        assertTrue(File(root, "new.txt").exists())
    }

    @Test
    fun theDailyWorkerReleasesWhatTheRuleAllows() {
        val root = oldAndNewOnServer()
        app.openTab("Settings")
        app.tap("Storage")
        app.tap("Keep 3 months")
        app.waitFor("1 files")
        val workManager = WorkManager.getInstance(compose.activity)
        val driver = WorkManagerTestInitHelper.getTestDriver(compose.activity)!!
        // For each run of the unique retention_daily work, the test driver marks its constraints
        // and its period delay as met, which lets WorkManager run it now.
        for (work in workManager.getWorkInfosForUniqueWork("retention_daily").get()) {
            driver.setAllConstraintsMet(work.id)
            driver.setPeriodDelayMet(work.id)
        }
        // The worker must release old.txt on its own, with no button pressed.
        app.waitUntil { !File(root, "old.txt").exists() }
        assertTrue(File(root, "new.txt").exists())
    }

    @Test
    fun allFilesAreExportedAsAZipProtectedByThePasswordAndShared() {
        app.rootOnServer(mapOf("a.txt" to "alpha".toByteArray()))
        app.uploaded(1)
        app.openTab("Settings")
        app.tap("Export")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("short")
        compose.onNode(hasSetTextAction() and hasText("Confirm password")).performTextInput("short")
        // "short" has 5 characters, so the form warns about the length.
        app.waitFor("at least 8 characters")
        // performTextInput appends, so each field now holds "shortenough", which has 11
        // characters, and the two fields match.
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("enough")
        compose.onNode(hasSetTextAction() and hasText("Confirm password")).performTextInput("enough")
        app.inDialog("Download").performClick()

        var chooser: Intent? = null
        app.waitUntil {
            // Each nextStartedActivity call takes the next recorded start. The sequence ends at
            // null, and the first chooser intent is kept once found.
            chooser = generateSequence { shadowOf(compose.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // The chooser wraps the share intent, whose stream extra is the URI of the ZIP.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The last path segment of the URI is the file name of the ZIP under the cache exports
        // folder.
        val zip = File(compose.activity.cacheDir, "exports/${uri.lastPathSegment}")
        // Opening the archive with the combined password shows it was encrypted with what was
        // typed.
        ZipFile(zip, "shortenough".toCharArray()).use { file ->
            assertTrue(file.isEncrypted)
            // Exactly one entry ends with a.txt, and it holds the uploaded bytes "alpha".
            assertEquals("alpha", file.getInputStream(file.fileHeaders.single { it.fileName.endsWith("a.txt") }).use { String(it.readBytes()) })
        }
    }
}
