/*
 * Builds ShareViewModel instances for Dagger by holding one Provider for each constructor
 * dependency. Each get() call asks every provider for a value and passes the values to
 * newInstance(). create() wraps providers that are already built into a new factory. newInstance()
 * skips the providers and calls the constructor directly with ready values, so both paths
 * construct the view model the same way.
 */
package com.synovex.mobile.ui.share;

import android.content.Context;

import com.synovex.mobile.data.remote.ApiClient;
import com.synovex.mobile.data.repository.OutboxRepository;
import com.synovex.mobile.domain.GenerateId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<OutboxRepository> outboxRepositoryProvider;

  private final Provider<GenerateId> generateIdProvider;

  /**
   * Supplies the Context that reaches the view model as its appContext argument.
   */
  private final Provider<Context> appContextProvider;

  public ShareViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<OutboxRepository> outboxRepositoryProvider, Provider<GenerateId> generateIdProvider,
      Provider<Context> appContextProvider) {
    this.apiClientProvider = apiClientProvider;
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.generateIdProvider = generateIdProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ShareViewModel get() {
    // Providers are read in constructor order: ApiClient, OutboxRepository, GenerateId, then
    // Context. Whether repeated calls share values depends on how those providers are bound.
    return newInstance(apiClientProvider.get(), outboxRepositoryProvider.get(), generateIdProvider.get(), appContextProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<OutboxRepository> outboxRepositoryProvider, Provider<GenerateId> generateIdProvider,
      Provider<Context> appContextProvider) {
    return new ShareViewModel_Factory(apiClientProvider, outboxRepositoryProvider, generateIdProvider, appContextProvider);
  }

  public static ShareViewModel newInstance(ApiClient apiClient, OutboxRepository outboxRepository,
      GenerateId generateId, Context appContext) {
    return new ShareViewModel(apiClient, outboxRepository, generateId, appContext);
  }
}
