/*
 * Supplies the Room database and its DAOs to the app-wide component. The database is built once
 * and kept as a singleton. The DAO bindings carry no scope, so each injection asks that one
 * database for its DAO again, and all DAOs work on the same database file.
 */
package com.synovex.mobile.di

import android.content.Context
import androidx.room.Room
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.dao.CollectionDao
import com.synovex.mobile.data.local.dao.FactsDao
import com.synovex.mobile.data.local.dao.FileDao
import com.synovex.mobile.data.local.dao.FolderDao
import com.synovex.mobile.data.local.dao.LinksDao
import com.synovex.mobile.data.local.dao.PendingOperationDao
import com.synovex.mobile.data.local.dao.ScanDao
import com.synovex.mobile.data.local.dao.UserPreferenceDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Changing the file name would open a different database file and leave the existing data
     * behind. The callback is attached before build so Room calls it on the database's lifecycle
     * events.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "synovex.db")
            .addCallback(AppDatabase.FtsCallback)
            .build()

    @Provides fun provideUserPreferenceDao(db: AppDatabase): UserPreferenceDao = db.userPreferenceDao()
    @Provides fun provideFileDao(db: AppDatabase): FileDao = db.fileDao()
    @Provides fun provideFolderDao(db: AppDatabase): FolderDao = db.folderDao()
    @Provides fun providePendingOperationDao(db: AppDatabase): PendingOperationDao = db.pendingOperationDao()
    @Provides fun provideFactsDao(db: AppDatabase): FactsDao = db.factsDao()
    @Provides fun provideLinksDao(db: AppDatabase): LinksDao = db.linksDao()
    @Provides fun provideScanDao(db: AppDatabase): ScanDao = db.scanDao()
    @Provides fun provideCollectionDao(db: AppDatabase): CollectionDao = db.collectionDao()
}
