package com.synovex.mobile.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.synovex.mobile.MainActivity
import com.synovex.stub.device.DeviceRule
import com.synovex.stub.device.PhonePicker
import com.synovex.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A watched folder reaching the server: the outbox sends its creates, then its bytes go up. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val server = StubServer()
    private val compose = createAndroidComposeRule<MainActivity>()
    private val app = AppRobot(compose, server)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DeviceRule()).around(compose)

    @After
    fun stop() = server.close()

    /** Lets the unique work [name] run now, as when the phone gets a network. */
    private fun runWork(name: String) {
        val workManager = WorkManager.getInstance(compose.activity)
        val driver = WorkManagerTestInitHelper.getTestDriver(compose.activity)!!
        workManager.getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }.forEach { driver.setAllConstraintsMet(it.id) }
    }

    @Test
    fun aWatchedFolderIsSentToTheServerWithItsBytes() {
        app.signIn()
        app.tap("Watched folders")
        val folder = PhonePicker.folder("Receipts", mapOf("shop.txt" to "Total 12.50 EUR".toByteArray()))
        compose.onNodeWithText("Watch a folder", useUnmergedTree = true).performClick()
        PhonePicker.pickTree(compose.activity, folder)
        app.waitFor("1 files imported")

        val ana = server.userId("ana")!!
        runWork("outbox_sync")
        compose.waitUntil(10_000) { server.nodesOf(ana).map { it.name }.toSet() == setOf("Receipts", "shop.txt") }
        runWork("bytes_upload")
        compose.waitUntil(10_000) { server.nodesOf(ana).any { it.name == "shop.txt" && it.bytes != null } }
        assertEquals("Total 12.50 EUR", String(server.nodesOf(ana).single { it.name == "shop.txt" }.bytes!!))
    }
}
