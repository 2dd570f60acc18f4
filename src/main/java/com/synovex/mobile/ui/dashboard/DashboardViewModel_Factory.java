/*
 * Builds DashboardViewModel objects for Dagger from a FileRepository and an ApiClient. The factory
 * stores a provider for each; get asks both for a value and passes them to newInstance, which
 * calls the constructor. create builds the factory from providers.
 */
package com.synovex.mobile.ui.dashboard;

import com.synovex.mobile.data.remote.ApiClient;
import com.synovex.mobile.data.repository.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  public DashboardViewModel_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The file repository is fetched before the API client, matching the constructor order;
    // neither value is kept between calls.
    return newInstance(fileRepositoryProvider.get(), apiClientProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    return new DashboardViewModel_Factory(fileRepositoryProvider, apiClientProvider);
  }

  public static DashboardViewModel newInstance(FileRepository fileRepository, ApiClient apiClient) {
    return new DashboardViewModel(fileRepository, apiClient);
  }
}
