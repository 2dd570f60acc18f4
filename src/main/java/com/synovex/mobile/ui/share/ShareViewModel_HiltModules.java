/*
 * Registers ShareViewModel in two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps the class to the view model itself, and KeyModule maps the same class to true to mark it as
 * present.
 */
package com.synovex.mobile.ui.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareViewModel_HiltModules {
  private ShareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    public abstract ViewModel binds(ShareViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
