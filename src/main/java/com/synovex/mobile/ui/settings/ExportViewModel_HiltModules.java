/*
 * Registers ExportViewModel in Hilt's ViewModel maps under its class key. BindsModule exposes it
 * as a ViewModel, and KeyModule contributes a constant true entry under the same key.
 */
package com.synovex.mobile.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExportViewModel_HiltModules {
  private ExportViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExportViewModel.class)
    public abstract ViewModel binds(ExportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExportViewModel.class)
    public static boolean provide() {
      // Constant result; the entry's value never varies.
      return true;
    }
  }
}
