/*
 * Builds ConnectionStatusViewModel instances for Dagger from two providers, one for
 * ServerConfigStore and one for TokenProvider. get() reads a value from each provider on every
 * call and passes both to newInstance, which calls the constructor directly. create wraps the same
 * two providers in a new factory so the component can keep one.
 */
package com.synovex.mobile.features.connection;

import com.synovex.mobile.auth.TokenProvider;
import com.synovex.mobile.domain.ServerConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStatusViewModel_Factory implements Factory<ConnectionStatusViewModel> {
  private final Provider<ServerConfigStore> serverConfigStoreProvider;

  private final Provider<TokenProvider> tokenProvider;

  public ConnectionStatusViewModel_Factory(Provider<ServerConfigStore> serverConfigStoreProvider,
      Provider<TokenProvider> tokenProvider) {
    this.serverConfigStoreProvider = serverConfigStoreProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ConnectionStatusViewModel get() {
    // Both providers are read again on every call, so whether two view models share a store or
    // token source depends on the providers' scopes, not on this factory.
    return newInstance(serverConfigStoreProvider.get(), tokenProvider.get());
  }

  public static ConnectionStatusViewModel_Factory create(
      Provider<ServerConfigStore> serverConfigStoreProvider, Provider<TokenProvider> tokenProvider) {
    return new ConnectionStatusViewModel_Factory(serverConfigStoreProvider, tokenProvider);
  }

  public static ConnectionStatusViewModel newInstance(ServerConfigStore serverConfigStore,
      TokenProvider tokenProvider) {
    return new ConnectionStatusViewModel(serverConfigStore, tokenProvider);
  }
}
