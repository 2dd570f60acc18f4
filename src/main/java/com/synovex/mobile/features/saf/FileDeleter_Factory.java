/*
 * Builds FileDeleter objects for Dagger from five providers: Context, FileRepository,
 * OutboxRepository, AppDatabase and ThumbnailStore. get reads each provider once per call and
 * passes the values to newInstance, which calls the constructor in that order. create is a static
 * way to build the factory from the same five providers. The factory holds nothing but these
 * providers.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.features.thumbnails.ThumbnailStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDeleter_Factory implements Factory<FileDeleter> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<OutboxRepository> outboxRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ThumbnailStore> thumbnailStoreProvider;

  public FileDeleter_Factory(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.thumbnailStoreProvider = thumbnailStoreProvider;
  }

  @Override
  public FileDeleter get() {
    // The providers are read left to right. If a provider builds its value on demand, that
    // construction runs here on every get call, unless the provider's scope caches the value.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), outboxRepositoryProvider.get(), appDatabaseProvider.get(), thumbnailStoreProvider.get());
  }

  public static FileDeleter_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    return new FileDeleter_Factory(contextProvider, fileRepositoryProvider, outboxRepositoryProvider, appDatabaseProvider, thumbnailStoreProvider);
  }

  /**
   * Other code can use newInstance to build a FileDeleter from values it already holds, with no
   * provider lookups.
   */
  public static FileDeleter newInstance(Context context, FileRepository fileRepository,
      OutboxRepository outboxRepository, AppDatabase appDatabase, ThumbnailStore thumbnailStore) {
    return new FileDeleter(context, fileRepository, outboxRepository, appDatabase, thumbnailStore);
  }
}
