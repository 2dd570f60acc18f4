/*
 * Supplies the constant true value from ExportViewModel's KeyModule through one shared, stateless
 * factory instance.
 */
package com.synovex.mobile.ui.settings;

import dagger.internal.Factory;

public final class ExportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on the first create call, under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final ExportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
