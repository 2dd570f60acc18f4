/*
 * Supplies the watched-folders key entry as a Dagger Factory of Boolean by delegating to
 * KeyModule.provide().
 */
package com.synovex.mobile.ui.watchedfolders;

import dagger.internal.Factory;

public final class WatchedFoldersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchedFoldersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so all callers share one instance, created when the holder class
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchedFoldersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WatchedFoldersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchedFoldersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
