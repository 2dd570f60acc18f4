/*
 * Robolectric tests of the Room database that DatabaseModule builds; the instance is closed after
 * each test. They check three things. The FTS index must follow file names, OCR text, facts and
 * removals. The pending-operation outbox must keep pending, synced and failed rows apart.
 * Preference-backed stores must read back, from new instances, what earlier instances wrote.
 */
package com.synovex.mobile.data

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import com.synovex.mobile.data.local.entity.ResourceFact
import com.synovex.mobile.data.repository.buildFtsMatch
import com.synovex.mobile.di.DatabaseModule
import com.synovex.mobile.domain.DeviceIdentity
import com.synovex.mobile.domain.GenerateId
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.domain.RetentionStore
import com.synovex.mobile.domain.SyncConflict
import com.synovex.mobile.domain.SyncConflictStore
import com.synovex.mobile.domain.ThemePreference
import com.synovex.mobile.domain.ThemePreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's database as DatabaseModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val db: AppDatabase = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    /**
     * Selects the files whose id is a rowid matched in files_fts, binding buildFtsMatch's query as
     * the MATCH text. It takes the first emission of the observed Flow and returns only the names.
     */
    private suspend fun search(text: String): List<String> = db.fileDao().observeSearch(
        SimpleSQLiteQuery(
            "SELECT * FROM files WHERE id IN (SELECT rowid FROM files_fts WHERE files_fts MATCH ?)",
            arrayOf(buildFtsMatch(text)),
        ),
    ).first().map { it.name }

    @Test
    fun fullTextSearchFollowsNameOcrTextAndFacts() = runBlocking {
        val files = db.fileDao()
        files.insert(FileEntity(resourceId = "r1", name = "invoice march.pdf", folderResourceId = "f", size = 1, addedAt = 1, updatedAt = 1))
        files.insert(FileEntity(resourceId = "r2", name = "photo.jpg", folderResourceId = "f", size = 1, addedAt = 1, updatedAt = 1))
        // r1 matches by its name; r2's name has no such word.
        assertEquals(listOf("invoice march.pdf"), search("invoice"))

        // OCR text must reach the index, so r2 is found by a word found only in that text, and the
        // lowercase query matches the capitalised word.
        files.updateOcrText("r2", "Electricity bill", 2)
        assertEquals(listOf("photo.jpg"), search("electricity"))
        // Adding a fact indexes its value, and the OCR word is still found afterwards, so indexing
        // the fact keeps the earlier text.
        db.factsDao().insertAll(listOf(ResourceFact(resourceId = "r2", factType = "issuer", valueText = "Acme", updatedAt = 2)))
        assertEquals(listOf("photo.jpg"), search("acme"))
        assertEquals(listOf("photo.jpg"), search("electricity"))

        // The two words are ORed, so the empty result means the removal dropped both index
        // entries.
        files.remove("r2")
        assertEquals(emptyList<String>(), search("electricity acme"))
    }

    @Test
    fun outboxKeepsPendingSyncedAndFailedApart() = runBlocking {
        val ops = db.pendingOperationDao()
        // Three create operations a, b and c on resources ra, rb and rc, with createdAt 0, 1 and
        // 2.
        for ((i, id) in listOf("a", "b", "c").withIndex()) {
            ops.insert(PendingOperationEntity(id = id, resourceId = "r$id", resourceType = "file", opType = "create", createdAt = i.toLong(), updatedAt = 0))
        }
        ops.markSynced(listOf("a"), 5)
        ops.markFailed("b", "boom", 5)
        // Only c is still pending, because getPending excludes both synced and failed rows.
        assertEquals(listOf("c"), ops.getPending(10).map { it.id })
        assertEquals(1, ops.observeCount(PendingOperationEntity.STATUS_FAILED).first())
        // ra's create is synced, so it counts; rb's create failed, so it does not.
        assertTrue(ops.hasSyncedCreate("ra"))
        assertFalse(ops.hasSyncedCreate("rb"))
        // Only creates that are still pending are deleted: ra's is synced (0 rows) and rc's is
        // pending (1 row), which leaves nothing pending.
        assertEquals(0, ops.deletePendingCreates("ra"))
        assertEquals(1, ops.deletePendingCreates("rc"))
        assertEquals(0, ops.countPending())
    }

    @Test
    fun preferenceStoresKeepTheirValuesAcrossInstances() = runBlocking {
        val prefs = db.userPreferenceDao()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Each store writes through prefs, and new instances read the values back below.
        ThemePreferenceStore(prefs).set(ThemePreference.DARK)
        RetentionStore(prefs).set(RetentionRule.LastMonths(6))
        // The id is generated once, and a fresh DeviceIdentity returns the same one.
        val deviceId = DeviceIdentity(prefs, GenerateId()).getOrCreate()
        val conflict = SyncConflict("op1", "r1", "Server name.pdf", 10, 20)
        // Conflicts are stored as Moshi JSON, so the SyncConflict must round-trip to an equal
        // value.
        SyncConflictStore(prefs, moshi).addAll(listOf(conflict))

        // load() must run before the theme and conflicts flows hold the stored values.
        val theme = ThemePreferenceStore(prefs).also { it.load() }
        assertEquals(ThemePreference.DARK, theme.theme.value)
        assertEquals(RetentionRule.LastMonths(6), RetentionStore(prefs).current())
        assertEquals(deviceId, DeviceIdentity(prefs, GenerateId()).getOrCreate())
        val conflicts = SyncConflictStore(prefs, moshi).also { it.load() }
        assertEquals(listOf(conflict), conflicts.conflicts.value)
    }
}
