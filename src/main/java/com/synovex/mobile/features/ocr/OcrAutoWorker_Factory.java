/*
 * Builds OcrAutoWorker objects by combining two values known only when work runs, the Context and
 * WorkerParameters, with an OcrRepository, FileDao and TokenProvider taken from Dagger providers.
 * It does not implement Factory, because get needs those run-time arguments.
 * OcrAutoWorker_AssistedFactory_Impl calls get.
 */
package com.synovex.mobile.features.ocr;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.repository.OcrRepository;

import javax.inject.Provider;

public final class OcrAutoWorker_Factory {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<TokenProvider> tokenProvider;

  public OcrAutoWorker_Factory(Provider<OcrRepository> ocrRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Each call reads all three providers again, so each worker gets whatever instances the
   * providers' scopes yield at that moment.
   */
  public OcrAutoWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, ocrRepositoryProvider.get(), fileDaoProvider.get(), tokenProvider.get());
  }

  public static OcrAutoWorker_Factory create(Provider<OcrRepository> ocrRepositoryProvider,
      Provider<FileDao> fileDaoProvider, Provider<TokenProvider> tokenProvider) {
    return new OcrAutoWorker_Factory(ocrRepositoryProvider, fileDaoProvider, tokenProvider);
  }

  public static OcrAutoWorker newInstance(Context appContext, WorkerParameters params,
      OcrRepository ocrRepository, FileDao fileDao, TokenProvider tokenProvider) {
    return new OcrAutoWorker(appContext, params, ocrRepository, fileDao, tokenProvider);
  }
}
