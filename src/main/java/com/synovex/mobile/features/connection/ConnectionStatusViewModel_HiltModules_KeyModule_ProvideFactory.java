/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>. create returns one shared
 * instance from a holder class, and get and provide both delegate to KeyModule.provide.
 */
package com.synovex.mobile.features.connection;

import dagger.internal.Factory;

public final class ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectionStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access from create, so the single instance is
   * built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
