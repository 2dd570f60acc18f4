/*
 * Builds DownloadWorker instances from the Context and WorkerParameters passed to get(), plus a
 * RemoteContentRepository, FileDao and TokenProvider taken from stored providers. It takes the
 * same three dependencies as BytesUploadWorker_Factory. The providers are resolved on each get(),
 * not once when create() or the constructor stores them.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.repository.RemoteContentRepository;

import javax.inject.Provider;

public final class DownloadWorker_Factory {
  private final Provider<RemoteContentRepository> remoteContentRepositoryProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<TokenProvider> tokenProvider;

  public DownloadWorker_Factory(Provider<RemoteContentRepository> remoteContentRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    this.remoteContentRepositoryProvider = remoteContentRepositoryProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Resolves all three providers on each call, so each DownloadWorker receives whatever instances
   * their bindings yield at that moment.
   */
  public DownloadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, remoteContentRepositoryProvider.get(), fileDaoProvider.get(), tokenProvider.get());
  }

  public static DownloadWorker_Factory create(
      Provider<RemoteContentRepository> remoteContentRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    return new DownloadWorker_Factory(remoteContentRepositoryProvider, fileDaoProvider, tokenProvider);
  }

  /**
   * Direct constructor call, with the arguments in the worker's own parameter order.
   */
  public static DownloadWorker newInstance(Context appContext, WorkerParameters workerParams,
      RemoteContentRepository remoteContentRepository, FileDao fileDao,
      TokenProvider tokenProvider) {
    return new DownloadWorker(appContext, workerParams, remoteContentRepository, fileDao, tokenProvider);
  }
}
