/*
 * Supplies DeviceSync objects assembled from six dependencies: a database, a SafScanner, folder,
 * file and outbox repositories, and the active-user store. The factory keeps only providers, so
 * nothing is resolved until get() runs. Each get() pulls all six and builds a new DeviceSync
 * through newInstance(), and create() is a static alias for the constructor.
 */
package com.synovex.mobile.features.sync;

import com.synovex.mobile.data.local.AppDatabase;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.domain.ActiveUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSync_Factory implements Factory<DeviceSync> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SafScanner> scannerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<OutboxRepository> outboxRepositoryProvider;

  private final Provider<ActiveUserStore> activeUserStoreProvider;

  public DeviceSync_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SafScanner> scannerProvider, Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<ActiveUserStore> activeUserStoreProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.scannerProvider = scannerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.activeUserStoreProvider = activeUserStoreProvider;
  }

  /**
   * Resolves the six providers in constructor order on every call and returns a fresh DeviceSync.
   * Any sharing of the database or repositories between DeviceSync objects comes from how those
   * providers are bound, not from this factory.
   */
  @Override
  public DeviceSync get() {
    return newInstance(appDatabaseProvider.get(), scannerProvider.get(), folderRepositoryProvider.get(), fileRepositoryProvider.get(), outboxRepositoryProvider.get(), activeUserStoreProvider.get());
  }

  public static DeviceSync_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SafScanner> scannerProvider, Provider<FolderRepository> folderRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<OutboxRepository> outboxRepositoryProvider,
      Provider<ActiveUserStore> activeUserStoreProvider) {
    return new DeviceSync_Factory(appDatabaseProvider, scannerProvider, folderRepositoryProvider, fileRepositoryProvider, outboxRepositoryProvider, activeUserStoreProvider);
  }

  /**
   * Builds a DeviceSync directly from dependencies that are already resolved, with no providers
   * involved; get() routes through here so construction happens in one place.
   */
  public static DeviceSync newInstance(AppDatabase appDatabase, SafScanner scanner,
      FolderRepository folderRepository, FileRepository fileRepository,
      OutboxRepository outboxRepository, ActiveUserStore activeUserStore) {
    return new DeviceSync(appDatabase, scanner, folderRepository, fileRepository, outboxRepository, activeUserStore);
  }
}
