/*
 * Assembles SyncViewModel objects from ten injected dependencies: a DeviceSync, repositories for
 * folders, shares and trash, the pending-operation DAO, the conflict store, file and folder
 * deleters, a TokenProvider and the application Context. The constructor and create() only store
 * providers. get() resolves them and hands the results to newInstance(), the single place that
 * calls the SyncViewModel constructor.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.dao.PendingOperationDao;
import com.synovex.mobile.data.repository.FolderRepository;
import com.synovex.mobile.data.repository.ShareRepository;
import com.synovex.mobile.data.repository.TrashRepository;
import com.synovex.mobile.domain.SyncConflictStore;
import com.synovex.mobile.features.saf.FileDeleter;
import com.synovex.mobile.features.saf.FolderDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() never caches, so every call returns a new SyncViewModel built from ten providers.
 */
public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<DeviceSync> deviceSyncProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * A DAO handed to the view model directly rather than through a repository, unlike the folder,
   * share and trash dependencies beside it.
   */
  private final Provider<PendingOperationDao> pendingOperationDaoProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<TrashRepository> trashRepositoryProvider;

  /**
   * The same SyncConflictStore type that OutboxSyncWorker_Factory injects, so the view model and
   * that worker reach shared conflict state when the binding yields a single instance.
   */
  private final Provider<SyncConflictStore> conflictStoreProvider;

  /**
   * FileDeleter and FolderDeleter come from the saf package; RetentionWorker_Factory also takes a
   * FileDeleter.
   */
  private final Provider<FileDeleter> fileDeleterProvider;

  private final Provider<FolderDeleter> folderDeleterProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Stores the ten providers without calling any of them, so constructing the factory triggers no
   * dependency resolution.
   */
  public SyncViewModel_Factory(Provider<DeviceSync> deviceSyncProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PendingOperationDao> pendingOperationDaoProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<TrashRepository> trashRepositoryProvider,
      Provider<SyncConflictStore> conflictStoreProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<FolderDeleter> folderDeleterProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<Context> appContextProvider) {
    this.deviceSyncProvider = deviceSyncProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.pendingOperationDaoProvider = pendingOperationDaoProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.trashRepositoryProvider = trashRepositoryProvider;
    this.conflictStoreProvider = conflictStoreProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.folderDeleterProvider = folderDeleterProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SyncViewModel get() {
    // All ten providers are resolved at call time, in constructor order. Whether the DeviceSync
    // and repositories are shared depends on their own binding scopes.
    return newInstance(deviceSyncProvider.get(), folderRepositoryProvider.get(), pendingOperationDaoProvider.get(), shareRepositoryProvider.get(), trashRepositoryProvider.get(), conflictStoreProvider.get(), fileDeleterProvider.get(), folderDeleterProvider.get(), tokenProviderProvider.get(), appContextProvider.get());
  }

  /**
   * Static alias for the constructor with the same parameter order; every parameter has a distinct
   * provider type, so a swapped argument fails to compile rather than miswiring.
   */
  public static SyncViewModel_Factory create(Provider<DeviceSync> deviceSyncProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PendingOperationDao> pendingOperationDaoProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<TrashRepository> trashRepositoryProvider,
      Provider<SyncConflictStore> conflictStoreProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<FolderDeleter> folderDeleterProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<Context> appContextProvider) {
    return new SyncViewModel_Factory(deviceSyncProvider, folderRepositoryProvider, pendingOperationDaoProvider, shareRepositoryProvider, trashRepositoryProvider, conflictStoreProvider, fileDeleterProvider, folderDeleterProvider, tokenProviderProvider, appContextProvider);
  }

  /**
   * Builds a SyncViewModel from dependencies that are already resolved, for callers that hold
   * instances rather than providers; get() passes its ten resolved values here in the same
   * positional order.
   */
  public static SyncViewModel newInstance(DeviceSync deviceSync,
      FolderRepository folderRepository, PendingOperationDao pendingOperationDao,
      ShareRepository shareRepository, TrashRepository trashRepository,
      SyncConflictStore conflictStore, FileDeleter fileDeleter, FolderDeleter folderDeleter,
      TokenProvider tokenProvider, Context appContext) {
    return new SyncViewModel(deviceSync, folderRepository, pendingOperationDao, shareRepository, trashRepository, conflictStore, fileDeleter, folderDeleter, tokenProvider, appContext);
  }
}
