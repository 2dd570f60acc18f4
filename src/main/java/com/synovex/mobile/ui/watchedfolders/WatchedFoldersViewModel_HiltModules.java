/*
 * Enters WatchedFoldersViewModel into two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the class to the view model instance, and KeyModule maps the same class to the
 * constant true as its presence entry.
 */
package com.synovex.mobile.ui.watchedfolders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WatchedFoldersViewModel_HiltModules {
  private WatchedFoldersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchedFoldersViewModel.class)
    public abstract ViewModel binds(WatchedFoldersViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchedFoldersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
