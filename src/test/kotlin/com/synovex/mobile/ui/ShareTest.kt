/*
 * Checks the share sheet of one file against the test server: sharing with users and roles, share
 * links and groups. Changes made in the sheet are queued locally. syncAndReopen runs the outbox
 * worker until the pending-changes notice is gone, then reopens the sheet, which must now show
 * what the server holds. The @Before method adds bo so that there is a second account to share
 * with.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.platform.ClipboardManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The share sheet of a file, signed in as ana, with bo as the second account. */
@RunWith(RobolectricTestRunner::class)
class ShareTest : AppTest() {

    @Before
    fun secondAccount() {
        // Runs before each test, so both tests can share with bo or add bo to a group.
        server.createUser("bo", "secret2")
    }

    private fun openSheet() {
        // plan.txt must already exist, which each test ensures by calling rootOnServer first.
        app.openFile("plan.txt")
        compose.onNodeWithContentDescription("Share").performClick()
        app.waitFor("Share plan.txt")
    }

    /** Sends what the sheet queued, then opens the sheet again to see the server's answer. */
    private fun syncAndReopen() {
        // Waits for the notice first, so each call needs a change to have been queued just before.
        app.waitFor("changes waiting to be sent")
        // Each pass runs the outbox worker once. The loop stops when no node containing that text
        // is shown, and substring matching allows other words around it.
        app.waitUntil {
            app.runWork("outbox_sync")
            compose.onAllNodes(hasText("changes waiting to be sent", substring = true)).fetchSemanticsNodes().isEmpty()
        }
        // The test goes back to the Dashboard and opens the sheet again, so its content comes from
        // the server's answer rather than from the local edit.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor("Dashboard")
        openSheet()
    }

    /**
     * Waits until some node shows the name bo, which means the share reached the server and came
     * back.
     */
    private fun sharedWithBo() = app.waitUntil { compose.onAllNodes(hasText("bo")).fetchSemanticsNodes().isNotEmpty() }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun aFileIsSharedWithAUserWhoseAccessIsChangedThenRemoved() {
        app.rootOnServer(mapOf("plan.txt" to "plan".toByteArray()))
        openSheet()
        app.waitFor("Not shared with anyone")
        field("Username").performTextInput("bo")
        app.tap("Share")
        app.waitFor("Saved; sent to the server with the next sync")
        syncAndReopen()
        sharedWithBo()

        // The first Editor node is pressed, and after the next sync it must be the selected one.
        compose.onAllNodes(hasText("Editor"))[0].performClick()
        syncAndReopen()
        sharedWithBo()
        compose.onAllNodes(hasText("Editor"))[0].assertIsSelected()

        // Removing needs a confirm in a dialog, and the empty state only appears after the sync.
        app.tap("Remove")
        app.inDialog("Confirm").performClick()
        syncAndReopen()
        app.waitFor("Not shared with anyone")
    }

    @Test
    fun aLinkIsCreatedCopiedOpenedAndRevokedAndAGroupGainsAndLosesAMember() {
        app.rootOnServer(mapOf("plan.txt" to "plan".toByteArray()))
        openSheet()
        app.tap("Create a link")
        syncAndReopen()
        app.waitFor("synovex://share/")
        app.tap("Copy")
        app.waitFor("Link copied")
        // Reads what Copy put on the system clipboard.
        val url = clipboard().getText()!!.text
        assertTrue(url.startsWith("synovex://share/"))
        field("Paste a link").performTextInput(url)
        app.tap("Open")
        // Opening a valid pasted link resolves it to the file and the role it grants.
        app.waitFor("plan.txt, shared as viewer")
        field("Paste a link").performTextReplacement("hello")
        app.tap("Open")
        // Text that does not have the link form is refused.
        app.waitFor("This is not a share link")
        app.tap("Remove")
        app.inDialog("Confirm").performClick()
        syncAndReopen()
        app.waitFor("No share link")

        field("New group name").performTextInput("Family")
        app.tap("Create group")
        // A new group has one member, the owner, and adding bo makes two.
        app.waitFor("Family · owner · 1 members")
        field("Username").performTextInput("bo")
        app.tap("Add the user")
        app.waitFor("Family · owner · 2 members")
        // The second Remove on the sheet takes a member out of the group, bringing it back to one
        // member.
        compose.onAllNodes(hasText("Remove"))[1].performClick()
        app.waitFor("Family · owner · 1 members")
        app.tap("Delete group")
        app.inDialog("Confirm").performClick()
        app.waitFor("No group")
    }

    /**
     * Wraps the activity's system clipboard in the Compose clipboard API so its text can be read.
     */
    private fun clipboard(): ClipboardManager = androidx.compose.ui.platform.AndroidClipboardManager(compose.activity)
}
