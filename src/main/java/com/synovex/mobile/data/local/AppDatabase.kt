/*
 * Declares the Room database over ten entity tables at schema version 1, with one DAO getter per
 * data area. A callback recreates a full-text table, files_fts, and its triggers on create and on
 * every open, outside the tables Room checks and tracks. Two helpers sit beside it. escapeLike
 * prepares user text for LIKE patterns, and getReferenceDate picks the date a file is grouped
 * under.
 */
package com.synovex.mobile.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.synovex.mobile.data.local.dao.CollectionDao
import com.synovex.mobile.data.local.dao.FactsDao
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.dao.LinksDao
import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.local.dao.ResourcePermissionDao
import com.synovex.mobile.data.local.dao.ScanDao
import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.CollectionEntity
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.local.entity.PendingOperationEntity
import com.synovex.mobile.data.local.entity.ResourceFact
import com.synovex.mobile.data.local.entity.ResourceLink
import com.synovex.mobile.data.local.entity.ResourcePermissionEntity
import com.synovex.mobile.data.local.entity.ScanPageEntity
import com.synovex.mobile.data.local.entity.ScanSessionEntity
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import com.synovex.mobile.data.local.fts.FtsTriggers

/**
 * The entity list fixes which tables Room creates, validates and tracks. Version 1 is the number
 * stored in the file, and exportSchema = false writes no schema file when building.
 */
@Database(
    entities = [
        FileEntity::class, FolderEntity::class, UserPreferenceEntity::class, PendingOperationEntity::class,
        ResourceFact::class, ResourceLink::class, ResourcePermissionEntity::class, CollectionEntity::class,
        ScanSessionEntity::class, ScanPageEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Room's implementation of this class fills in each abstract DAO getter and returns the same
 * object on every call for one database instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun fileDao(): FileDao
    abstract fun folderDao(): FolderDao
    abstract fun userPreferenceDao(): UserPreferenceDao
    abstract fun pendingOperationDao(): PendingOperationDao
    abstract fun factsDao(): FactsDao
    abstract fun linksDao(): LinksDao
    abstract fun resourcePermissionDao(): ResourcePermissionDao
    abstract fun collectionDao(): CollectionDao
    abstract fun scanDao(): ScanDao

    /** Creates `files_fts` and its triggers, which Room does not manage, on create and on every open. */
    object FtsCallback : Callback() {
        /**
         * Runs after Room has created its own tables in a newly created file.
         */
        override fun onCreate(db: SupportSQLiteDatabase) = createFts(db)
        /**
         * Because this also runs on every open, each statement in FtsTriggers must succeed when
         * its table or trigger already exists.
         */
        override fun onOpen(db: SupportSQLiteDatabase) = createFts(db)

        private fun createFts(db: SupportSQLiteDatabase) {
            db.execSQL(FtsTriggers.CREATE_TABLE)
            // The triggers are created after the table, one statement per execSQL call, in list
            // order.
            FtsTriggers.TRIGGERS.forEach(db::execSQL)
        }
    }
}

/** Escapes LIKE's wildcards and the escape character itself, for `LIKE ? ESCAPE '\'`. */
fun escapeLike(value: String): String =
    value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

/** The date a file is shown and grouped under: its last change, else when it was added. */
fun FileEntity.getReferenceDate(): Long? = lastModified ?: addedAt
