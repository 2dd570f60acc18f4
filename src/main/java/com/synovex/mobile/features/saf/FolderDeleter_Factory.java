/*
 * Builds FolderDeleter objects for Dagger from six providers: Context, FolderRepository,
 * FileRepository, OutboxRepository, AppDatabase and ThumbnailStore. get reads all six on each call
 * and hands them to newInstance, which passes them to the constructor in the same order. The
 * dependency set is FileDeleter_Factory's plus a FolderRepository.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.features.thumbnails.ThumbnailStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderDeleter_Factory implements Factory<FolderDeleter> {
  private final Provider<Context> contextProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<OutboxRepository> outboxRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ThumbnailStore> thumbnailStoreProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get runs.
   */
  public FolderDeleter_Factory(Provider<Context> contextProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    this.contextProvider = contextProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.thumbnailStoreProvider = thumbnailStoreProvider;
  }

  @Override
  public FolderDeleter get() {
    // All six provider reads run on every request for a FolderDeleter. If any provider throws,
    // construction stops and the exception reaches the caller.
    return newInstance(contextProvider.get(), folderRepositoryProvider.get(), fileRepositoryProvider.get(), outboxRepositoryProvider.get(), appDatabaseProvider.get(), thumbnailStoreProvider.get());
  }

  public static FolderDeleter_Factory create(Provider<Context> contextProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    return new FolderDeleter_Factory(contextProvider, folderRepositoryProvider, fileRepositoryProvider, outboxRepositoryProvider, appDatabaseProvider, thumbnailStoreProvider);
  }

  /**
   * The parameter order matches the constructor call below. FileRepository and FolderRepository
   * are distinct types, so swapping them fails at compile time.
   */
  public static FolderDeleter newInstance(Context context, FolderRepository folderRepository,
      FileRepository fileRepository, OutboxRepository outboxRepository, AppDatabase appDatabase,
      ThumbnailStore thumbnailStore) {
    return new FolderDeleter(context, folderRepository, fileRepository, outboxRepository, appDatabase, thumbnailStore);
  }
}
