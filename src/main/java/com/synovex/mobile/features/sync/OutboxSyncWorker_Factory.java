/*
 * Builds OutboxSyncWorker instances from the Context and WorkerParameters given to get(), plus an
 * ApiClient, DAOs for pending operations, files and folders, a TokenProvider, a SyncConflictStore
 * and a Moshi instance. Each dependency is held as a provider and resolved only when get() runs,
 * so building the factory triggers no lookups. newInstance() is the single constructor call that
 * get() delegates to.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.local.dao.FolderDao;
import com.synovex.mobile.data.local.dao.PendingOperationDao;
import com.synovex.mobile.data.remote.ApiClient;
import com.synovex.mobile.domain.SyncConflictStore;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class OutboxSyncWorker_Factory {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PendingOperationDao> pendingOperationDaoProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<FolderDao> folderDaoProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SyncConflictStore> conflictStoreProvider;

  private final Provider<Moshi> moshiProvider;

  public OutboxSyncWorker_Factory(Provider<ApiClient> apiClientProvider,
      Provider<PendingOperationDao> pendingOperationDaoProvider, Provider<FileDao> fileDaoProvider,
      Provider<FolderDao> folderDaoProvider, Provider<TokenProvider> tokenProvider,
      Provider<SyncConflictStore> conflictStoreProvider, Provider<Moshi> moshiProvider) {
    this.apiClientProvider = apiClientProvider;
    this.pendingOperationDaoProvider = pendingOperationDaoProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.folderDaoProvider = folderDaoProvider;
    this.tokenProvider = tokenProvider;
    this.conflictStoreProvider = conflictStoreProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Resolves all seven providers on each call in constructor order before constructing, so if a
   * provider throws, the exception surfaces here before any OutboxSyncWorker exists.
   */
  public OutboxSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiClientProvider.get(), pendingOperationDaoProvider.get(), fileDaoProvider.get(), folderDaoProvider.get(), tokenProvider.get(), conflictStoreProvider.get(), moshiProvider.get());
  }

  /**
   * Static alias for the constructor; it stores the providers without resolving any of them.
   */
  public static OutboxSyncWorker_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<PendingOperationDao> pendingOperationDaoProvider, Provider<FileDao> fileDaoProvider,
      Provider<FolderDao> folderDaoProvider, Provider<TokenProvider> tokenProvider,
      Provider<SyncConflictStore> conflictStoreProvider, Provider<Moshi> moshiProvider) {
    return new OutboxSyncWorker_Factory(apiClientProvider, pendingOperationDaoProvider, fileDaoProvider, folderDaoProvider, tokenProvider, conflictStoreProvider, moshiProvider);
  }

  /**
   * The argument order must match the OutboxSyncWorker constructor; FileDao and FolderDao are
   * distinct types, so swapping them fails to compile rather than silently miswiring.
   */
  public static OutboxSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      ApiClient apiClient, PendingOperationDao pendingOperationDao, FileDao fileDao,
      FolderDao folderDao, TokenProvider tokenProvider, SyncConflictStore conflictStore,
      Moshi moshi) {
    return new OutboxSyncWorker(appContext, workerParams, apiClient, pendingOperationDao, fileDao, folderDao, tokenProvider, conflictStore, moshi);
  }
}
