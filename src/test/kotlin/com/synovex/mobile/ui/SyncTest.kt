package com.synovex.mobile.ui

import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A watched folder reaching the server: the outbox sends its creates, then its bytes go up. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {
    /** Lets the unique work [name] run now, as when the phone gets a network. */
    private fun runWork(name: String) {
        val workManager = WorkManager.getInstance(compose.activity)
        val driver = WorkManagerTestInitHelper.getTestDriver(compose.activity)!!
        workManager.getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }.forEach { driver.setAllConstraintsMet(it.id) }
    }

    @Test
    fun aWatchedFolderIsSentToTheServerWithItsBytes() {
        app.signIn()
        app.watchFolder("Receipts", mapOf("shop.txt" to "Total 12.50 EUR".toByteArray()))

        val ana = server.userId("ana")!!
        runWork("outbox_sync")
        compose.waitUntil(10_000) { server.nodesOf(ana).map { it.name }.toSet() == setOf("Receipts", "shop.txt") }
        runWork("bytes_upload")
        compose.waitUntil(10_000) { server.nodesOf(ana).any { it.name == "shop.txt" && it.bytes != null } }
        assertEquals("Total 12.50 EUR", String(server.nodesOf(ana).single { it.name == "shop.txt" }.bytes!!))
    }
}
