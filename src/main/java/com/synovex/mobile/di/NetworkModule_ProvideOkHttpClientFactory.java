package com.synovex.mobile.di;

import com.synovex.mobile.data.remote.AuthInterceptor;
import com.synovex.mobile.data.remote.ServerUrlInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the API client with the server-address and token interceptors; the component keeps the single instance.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ServerUrlInterceptor> serverUrlInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<ServerUrlInterceptor> serverUrlInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.serverUrlInterceptorProvider = serverUrlInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(serverUrlInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<ServerUrlInterceptor> serverUrlInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(serverUrlInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ServerUrlInterceptor serverUrlInterceptor, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(serverUrlInterceptor, authInterceptor));
  }
}
