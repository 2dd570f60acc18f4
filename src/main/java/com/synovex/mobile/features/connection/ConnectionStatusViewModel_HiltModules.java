/*
 * Registers ConnectionStatusViewModel in two Dagger map multibindings, both keyed by its class.
 * BindsModule maps the class to the ViewModel instance, and KeyModule maps the same class to true.
 */
package com.synovex.mobile.features.connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectionStatusViewModel_HiltModules {
  private ConnectionStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectionStatusViewModel.class)
    public abstract ViewModel binds(ConnectionStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectionStatusViewModel.class)
    public static boolean provide() {
      // The value is a constant, so this entry's meaning lies in its key.
      return true;
    }
  }
}
