/*
 * Builds ExportViewModel instances for Dagger from two stored providers. get pulls an ApiClient
 * and a Context, then hands them to newInstance, which calls the constructor. create wraps the
 * constructor.
 */
package com.synovex.mobile.ui.settings;

import android.content.Context;

import com.synovex.mobile.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportViewModel_Factory implements Factory<ExportViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Context> appContextProvider;

  public ExportViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<Context> appContextProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ExportViewModel get() {
    // Both providers are queried again on every call, so instance sharing depends on their
    // scoping.
    return newInstance(apiClientProvider.get(), appContextProvider.get());
  }

  public static ExportViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<Context> appContextProvider) {
    return new ExportViewModel_Factory(apiClientProvider, appContextProvider);
  }

  public static ExportViewModel newInstance(ApiClient apiClient, Context appContext) {
    return new ExportViewModel(apiClient, appContext);
  }
}
