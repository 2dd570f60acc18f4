package com.synovex.mobile.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A watched folder reaching the server: the outbox sends its creates, then its bytes go up. */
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
}
