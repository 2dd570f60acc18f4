/*
 * Exposes the KeyModule flag to Dagger through one shared factory instance. create returns it from
 * a nested holder class, and get and provide both forward to KeyModule.provide, so they return
 * true.
 */
package com.synovex.mobile.ui.folderlist;

import dagger.internal.Factory;

public final class FolderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FolderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FolderListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on its first access in create, so the instance is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final FolderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
