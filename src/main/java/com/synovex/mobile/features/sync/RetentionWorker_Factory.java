/*
 * Builds RetentionWorker instances from the Context and WorkerParameters given to get(), plus four
 * injected dependencies: a RetentionStore, a FileDeleter, a FileDao and a TrashRepository. Unlike
 * the upload and download worker factories, it takes no RemoteContentRepository or TokenProvider.
 * The constructor and create() store the providers, and they are resolved only inside get().
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.repository.TrashRepository;
import com.synovex.mobile.domain.RetentionStore;
import com.synovex.mobile.features.saf.FileDeleter;

import javax.inject.Provider;

public final class RetentionWorker_Factory {
  private final Provider<RetentionStore> retentionStoreProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<TrashRepository> trashRepositoryProvider;

  public RetentionWorker_Factory(Provider<RetentionStore> retentionStoreProvider,
      Provider<FileDeleter> fileDeleterProvider, Provider<FileDao> fileDaoProvider,
      Provider<TrashRepository> trashRepositoryProvider) {
    this.retentionStoreProvider = retentionStoreProvider;
    this.fileDeleterProvider = fileDeleterProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.trashRepositoryProvider = trashRepositoryProvider;
  }

  /**
   * Resolves the four providers afresh, in constructor order, for every worker built, then
   * delegates to newInstance().
   */
  public RetentionWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, retentionStoreProvider.get(), fileDeleterProvider.get(), fileDaoProvider.get(), trashRepositoryProvider.get());
  }

  public static RetentionWorker_Factory create(
      Provider<RetentionStore> retentionStoreProvider, Provider<FileDeleter> fileDeleterProvider,
      Provider<FileDao> fileDaoProvider, Provider<TrashRepository> trashRepositoryProvider) {
    return new RetentionWorker_Factory(retentionStoreProvider, fileDeleterProvider, fileDaoProvider, trashRepositoryProvider);
  }

  /**
   * Plain constructor call for callers that already hold resolved dependencies; the parameter
   * order mirrors RetentionWorker's constructor.
   */
  public static RetentionWorker newInstance(Context appContext, WorkerParameters workerParams,
      RetentionStore retentionStore, FileDeleter fileDeleter, FileDao fileDao,
      TrashRepository trashRepository) {
    return new RetentionWorker(appContext, workerParams, retentionStore, fileDeleter, fileDao, trashRepository);
  }
}
