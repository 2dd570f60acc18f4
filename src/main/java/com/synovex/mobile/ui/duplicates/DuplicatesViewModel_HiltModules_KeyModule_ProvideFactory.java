/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create() returns one shared
 * instance, and get() boxes the result of the static provide() delegate.
 */
package com.synovex.mobile.ui.duplicates;

import dagger.internal.Factory;

public final class DuplicatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DuplicatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DuplicatesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DuplicatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuplicatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
