/*
 * Registers DevicesViewModel with Dagger under one class key in two maps: BindsModule puts the
 * injected instance in a map of ViewModel, and KeyModule puts the value true in a map of boolean.
 */
package com.synovex.mobile.ui.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DevicesViewModel_HiltModules {
  private DevicesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DevicesViewModel.class)
    public abstract ViewModel binds(DevicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DevicesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
