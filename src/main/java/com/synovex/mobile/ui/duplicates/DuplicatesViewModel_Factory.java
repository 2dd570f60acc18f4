/*
 * Creates DuplicatesViewModel instances for Dagger from three providers held in fields. create()
 * only wraps the providers. Each get() call asks every provider for a value and passes the three
 * results to newInstance, which calls the view model constructor, so every get() yields a new view
 * model. newInstance can also be called directly when the API client, file repository and file
 * deleter are already at hand.
 */
package com.synovex.mobile.ui.duplicates;

import com.synovex.mobile.data.remote.ApiClient;
import com.synovex.mobile.data.repository.FileRepository;
import com.synovex.mobile.features.saf.FileDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicatesViewModel_Factory implements Factory<DuplicatesViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  public DuplicatesViewModel_Factory(Provider<ApiClient> apiClientProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileDeleter> fileDeleterProvider) {
    this.apiClientProvider = apiClientProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileDeleterProvider = fileDeleterProvider;
  }

  @Override
  public DuplicatesViewModel get() {
    // Java evaluates arguments left to right, so the API client provider is asked first and the
    // file deleter provider last.
    return newInstance(apiClientProvider.get(), fileRepositoryProvider.get(), fileDeleterProvider.get());
  }

  public static DuplicatesViewModel_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileDeleter> fileDeleterProvider) {
    return new DuplicatesViewModel_Factory(apiClientProvider, fileRepositoryProvider, fileDeleterProvider);
  }

  public static DuplicatesViewModel newInstance(ApiClient apiClient, FileRepository fileRepository,
      FileDeleter fileDeleter) {
    return new DuplicatesViewModel(apiClient, fileRepository, fileDeleter);
  }
}
