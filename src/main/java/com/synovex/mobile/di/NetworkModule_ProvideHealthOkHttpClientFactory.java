/*
 * Dagger factory with no inputs: get and the static provideHealthOkHttpClient both go to
 * NetworkModule and reject a null client.
 */
package com.synovex.mobile.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the OkHttpClient used for health checks; the component keeps the single instance.
 */
public final class NetworkModule_ProvideHealthOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideHealthOkHttpClient();
  }

  public static NetworkModule_ProvideHealthOkHttpClientFactory create() {
    // Every create call returns the same factory object; the nested holder class builds it on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideHealthOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHealthOkHttpClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideHealthOkHttpClientFactory INSTANCE = new NetworkModule_ProvideHealthOkHttpClientFactory();
  }
}
