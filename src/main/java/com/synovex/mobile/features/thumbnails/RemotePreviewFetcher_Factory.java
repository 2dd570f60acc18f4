/*
 * Builds RemotePreviewFetcher objects for Dagger from an ApiClient and a ThumbnailStore. The
 * factory keeps one provider for each; get asks both for a value and hands the pair to
 * newInstance, the one place that calls the constructor. create builds the factory from providers.
 */
package com.synovex.mobile.features.thumbnails;

import com.synovex.mobile.data.remote.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePreviewFetcher_Factory implements Factory<RemotePreviewFetcher> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ThumbnailStore> thumbnailStoreProvider;

  public RemotePreviewFetcher_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.thumbnailStoreProvider = thumbnailStoreProvider;
  }

  @Override
  public RemotePreviewFetcher get() {
    // Both providers are asked again on every call, so whether values are shared depends on those
    // providers.
    return newInstance(apiClientProvider.get(), thumbnailStoreProvider.get());
  }

  public static RemotePreviewFetcher_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ThumbnailStore> thumbnailStoreProvider) {
    return new RemotePreviewFetcher_Factory(apiClientProvider, thumbnailStoreProvider);
  }

  /**
   * Argument order follows the RemotePreviewFetcher constructor: client first, then store.
   */
  public static RemotePreviewFetcher newInstance(ApiClient apiClient,
      ThumbnailStore thumbnailStore) {
    return new RemotePreviewFetcher(apiClient, thumbnailStore);
  }
}
