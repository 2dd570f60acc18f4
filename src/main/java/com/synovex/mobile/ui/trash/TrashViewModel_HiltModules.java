/*
 * Adds TrashViewModel to two Dagger map multibindings under a lazy class key. BindsModule maps the
 * class to the view model instance, and KeyModule maps the same key to true to mark it as present.
 */
package com.synovex.mobile.ui.trash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrashViewModel_HiltModules {
  private TrashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrashViewModel.class)
    public abstract ViewModel binds(TrashViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrashViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
