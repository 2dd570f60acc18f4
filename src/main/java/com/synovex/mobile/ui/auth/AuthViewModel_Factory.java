/*
 * Supplies AuthViewModel objects to Dagger, built from an AuthRepository, a SessionManager, a
 * ShareRepository and a Context. The factory holds one provider per dependency; get pulls a value
 * from each and forwards them to newInstance, the single place that calls the constructor. create
 * is the static way to build the factory from the four providers.
 */
package com.synovex.mobile.ui.auth;

import android.content.Context;

import com.synovex.mobile.auth.SessionManager;
import com.synovex.mobile.data.repository.AuthRepository;
import com.synovex.mobile.data.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<Context> appContextProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ShareRepository> shareRepositoryProvider, Provider<Context> appContextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are read in constructor order: auth repository, session manager, share repository,
    // then context. Nothing is cached here, so each get repeats all four lookups.
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get(), shareRepositoryProvider.get(), appContextProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ShareRepository> shareRepositoryProvider, Provider<Context> appContextProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, sessionManagerProvider, shareRepositoryProvider, appContextProvider);
  }

  /**
   * Parameter order must match the AuthViewModel constructor, because both get and direct callers
   * depend on it.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository,
      SessionManager sessionManager, ShareRepository shareRepository, Context appContext) {
    return new AuthViewModel(authRepository, sessionManager, shareRepository, appContext);
  }
}
