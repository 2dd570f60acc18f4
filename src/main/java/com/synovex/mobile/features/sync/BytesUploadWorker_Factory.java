/*
 * Builds BytesUploadWorker instances by pairing the Context and WorkerParameters passed to get()
 * with a RemoteContentRepository, FileDao and TokenProvider drawn from injected providers. The
 * factory holds the providers rather than their values, so each get() resolves them again. The
 * constructor and create() only store the providers, and newInstance() is the plain constructor
 * call that get() ends in.
 */
package com.synovex.mobile.features.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.repository.RemoteContentRepository;

import javax.inject.Provider;

public final class BytesUploadWorker_Factory {
  private final Provider<RemoteContentRepository> remoteContentRepositoryProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<TokenProvider> tokenProvider;

  public BytesUploadWorker_Factory(
      Provider<RemoteContentRepository> remoteContentRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    this.remoteContentRepositoryProvider = remoteContentRepositoryProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Called once for each worker to be built; the three providers are resolved here in constructor
   * order, not when the factory is created.
   */
  public BytesUploadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, remoteContentRepositoryProvider.get(), fileDaoProvider.get(), tokenProvider.get());
  }

  public static BytesUploadWorker_Factory create(
      Provider<RemoteContentRepository> remoteContentRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    return new BytesUploadWorker_Factory(remoteContentRepositoryProvider, fileDaoProvider, tokenProvider);
  }

  public static BytesUploadWorker newInstance(Context appContext, WorkerParameters workerParams,
      RemoteContentRepository remoteContentRepository, FileDao fileDao, TokenProvider tokenProvider) {
    return new BytesUploadWorker(appContext, workerParams, remoteContentRepository, fileDao, tokenProvider);
  }
}
