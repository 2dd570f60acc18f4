/*
 * Builds OcrViewModel instances for Dagger from an OcrRepository, a TokenProvider and a Context,
 * each read from its own provider. get fetches all three on every call and hands them to
 * newInstance, which calls the constructor in the same argument order. create only wraps the
 * providers.
 */
package com.synovex.mobile.features.ocr;

import android.content.Context;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.data.repository.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrViewModel_Factory implements Factory<OcrViewModel> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<Context> contextProvider;

  public OcrViewModel_Factory(Provider<OcrRepository> ocrRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OcrViewModel get() {
    // The argument order follows newInstance's parameters. The three types differ, so a mismatched
    // order would fail to compile.
    return newInstance(ocrRepositoryProvider.get(), tokenProvider.get(), contextProvider.get());
  }

  public static OcrViewModel_Factory create(Provider<OcrRepository> ocrRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<Context> contextProvider) {
    return new OcrViewModel_Factory(ocrRepositoryProvider, tokenProvider, contextProvider);
  }

  public static OcrViewModel newInstance(OcrRepository ocrRepository, TokenProvider tokenProvider,
      Context context) {
    return new OcrViewModel(ocrRepository, tokenProvider, context);
  }
}
