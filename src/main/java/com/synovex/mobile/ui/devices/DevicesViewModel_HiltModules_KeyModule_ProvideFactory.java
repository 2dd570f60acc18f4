/*
 * Exposes the KeyModule value for DevicesViewModel, always true, as a Dagger Factory of Boolean;
 * get boxes it.
 */
package com.synovex.mobile.ui.devices;

import dagger.internal.Factory;

public final class DevicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DevicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DevicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when this holder is first used, which happens on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final DevicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
