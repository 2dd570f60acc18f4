/*
 * Registers DuplicatesViewModel under its class key in two Dagger maps. BindsModule adds the view
 * model itself as a ViewModel, and KeyModule adds a constant true to a boolean map under the same
 * key.
 */
package com.synovex.mobile.ui.duplicates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register DuplicatesViewModel in the view model maps.
 */
public final class DuplicatesViewModel_HiltModules {
  private DuplicatesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @LazyClassKey(DuplicatesViewModel.class)
    @IntoMap
    @Binds
    public abstract ViewModel binds(DuplicatesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @LazyClassKey(DuplicatesViewModel.class)
    @IntoMap
    @Provides
    public static boolean provide() {
      // The value never varies; what matters is that an entry exists under this key.
      return true;
    }
  }
}
