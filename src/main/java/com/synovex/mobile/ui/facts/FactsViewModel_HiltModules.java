/*
 * Registers FactsViewModel with Hilt's view model multibindings. BindsModule puts the view model
 * into a map keyed lazily by its class. KeyModule puts a true flag under the same key, which marks
 * the class as one the view model factory can build through injection.
 */
package com.synovex.mobile.ui.facts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FactsViewModel_HiltModules {
  private FactsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds supplies no construction code; the entry resolves to FactsViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FactsViewModel.class)
    public abstract ViewModel binds(FactsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FactsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
