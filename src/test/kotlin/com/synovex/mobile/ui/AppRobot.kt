package com.synovex.mobile.ui

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.synovex.mobile.MainActivity
import com.synovex.stub.device.DeviceRule
import com.synovex.stub.device.PhonePicker
import com.synovex.stub.server.StubServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/** A person's steps through the app, shared by the app's tests. */
class AppRobot(
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>,
    val server: StubServer,
) {
    fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** Waits, letting the app work, until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    fun inDialog(text: String): SemanticsNodeInteraction =
        compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog()))

    fun tap(text: String): SemanticsNodeInteraction {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Opens the document screen of the file [name] shown on screen, once its details are loaded. */
    fun openFile(name: String) {
        tap(name)
        waitFor("Added ")
    }

    /** From the first screen to the Settings tab, without an account. */
    fun continueLocally() {
        waitFor("Continue without an account")
        compose.onNodeWithText("Continue without an account").performClick()
        waitFor("Choose a folder")
        openTab("Settings")
        waitFor("Theme")
    }

    /** Sets the stand-in server in Settings. */
    fun setServer() {
        tap("No server set")
        compose.onNode(hasSetTextAction()).performTextInput(server.url)
        inDialog("Close").performClick()
    }

    /** From the first screen: local mode, the server in Settings, then sign in there. */
    fun signIn(username: String = "ana", password: String = "secret") {
        if (server.userId(username) == null) server.createUser(username, password)
        continueLocally()
        setServer()
        waitFor("Connect")
        tap("Connect")
        compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput(username)
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
        inDialog("Connect").performClick()
        waitFor("Signed in as $username")
    }

    /** Settings > Watched folders: a folder of the phone with [files], picked and imported. */
    fun watchFolder(name: String, files: Map<String, ByteArray>): File {
        tap("Watched folders")
        val folder = PhonePicker.folder(name, files)
        compose.onNodeWithText("Watch a folder", useUnmergedTree = true).performClick()
        PhonePicker.pickTree(compose.activity, folder)
        waitFor("${files.size} files imported")
        return folder
    }

    /** From the first screen, without an account: a folder of the phone with [files] picked as the default root. */
    fun pickRoot(name: String, files: Map<String, ByteArray>): File {
        waitFor("Continue without an account")
        compose.onNodeWithText("Continue without an account").performClick()
        waitFor("Choose your documents folder")
        val root = PhonePicker.folder(name, files)
        tap("Choose a folder")
        PhonePicker.pickTree(compose.activity, root)
        return root
    }

    /** Signed in, with a default root of [files] that the outbox has sent to the server. */
    fun rootOnServer(files: Map<String, ByteArray>): File {
        signIn()
        openTab("Files")
        val root = PhonePicker.folder("Documents", files)
        tap("Choose a folder")
        PhonePicker.pickTree(compose.activity, root)
        waitFor(files.keys.first())
        val ana = server.userId("ana")!!
        runWork("outbox_sync")
        waitUntil { server.nodesOf(ana).size == files.size + 1 }
        return root
    }

    /** Lets the byte uploads run until the server holds the bytes of [count] of ana's files. */
    fun uploaded(count: Int) {
        val ana = server.userId("ana")!!
        waitUntil {
            runWork("bytes_upload")
            server.nodesOf(ana).count { it.bytes != null } == count
        }
    }

    /** Delete, "Delete on this device only", and confirm: for the selection or the document shown. */
    fun deleteOnThisDeviceOnly() {
        tap("Delete")
        tap("Delete on this device only")
        inDialog("Delete").performClick()
    }

    /** Lets the unique work [name] run now, as when the phone gets a network. */
    fun runWork(name: String) {
        val workManager = WorkManager.getInstance(compose.activity)
        val driver = WorkManagerTestInitHelper.getTestDriver(compose.activity)!!
        workManager.getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }.forEach { driver.setAllConstraintsMet(it.id) }
    }

    /** Lets [millis] of the phone's time pass, for the app's timed waits. */
    fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun openTab(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()
}

/** An app test: the device stand-ins, the stand-in server, and MainActivity started as a person starts it. */
abstract class AppTest {
    protected val server = StubServer()
    protected val compose = createAndroidComposeRule<MainActivity>()
    protected val app = AppRobot(compose, server)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DeviceRule()).around(compose)

    @After
    fun stopServer() = server.close()
}
