/*
 * Builds SafFileDeleter objects for Dagger from providers of Context, FileRepository,
 * OutboxRepository, AppDatabase and ThumbnailStore, the same five types FileDeleter_Factory takes.
 * get reads each provider on every call and passes the values to newInstance, which calls the
 * constructor in that order. create builds the factory from the same providers.
 */
package com.synovex.mobile.features.saf;

import android.content.Context;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.features.thumbnails.ThumbnailStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafFileDeleter_Factory implements Factory<SafFileDeleter> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<OutboxRepository> outboxRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ThumbnailStore> thumbnailStoreProvider;

  /**
   * The constructor only assigns the providers, and no dependency is resolved until get runs.
   */
  public SafFileDeleter_Factory(Provider<Context> contextProvider,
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
  public SafFileDeleter get() {
    // Every call produces a new SafFileDeleter from freshly read provider values. Any sharing of
    // the dependencies comes from how the component scopes these providers.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), outboxRepositoryProvider.get(), appDatabaseProvider.get(), thumbnailStoreProvider.get());
  }

  public static SafFileDeleter_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    return new SafFileDeleter_Factory(contextProvider, fileRepositoryProvider, outboxRepositoryProvider, appDatabaseProvider, thumbnailStoreProvider);
  }

  /**
   * Callers that already hold the five dependencies can use newInstance to build a SafFileDeleter
   * directly, without provider lookups.
   */
  public static SafFileDeleter newInstance(Context context, FileRepository fileRepository,
      OutboxRepository outboxRepository, AppDatabase appDatabase, ThumbnailStore thumbnailStore) {
    return new SafFileDeleter(context, fileRepository, outboxRepository, appDatabase, thumbnailStore);
  }
}
