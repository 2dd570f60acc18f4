/*
 * Dagger factory that asks its provider for the Retrofit and has NetworkModule turn it into the
 * ApiService, failing if the module returns null.
 */
package com.synovex.mobile.di;

import com.synovex.mobile.data.remote.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ApiService; the component keeps the single instance.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  /**
   * The provider is only consulted when get runs, so building the factory does not build the
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
