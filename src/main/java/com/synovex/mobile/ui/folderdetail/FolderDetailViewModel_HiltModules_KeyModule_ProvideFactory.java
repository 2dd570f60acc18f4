/*
 * Exposes the KeyModule flag to Dagger as a factory with one shared instance. create returns that
 * instance from a nested holder class, and get and provide both forward to KeyModule.provide, so
 * they return true.
 */
package com.synovex.mobile.ui.folderdetail;

import dagger.internal.Factory;

public final class FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FolderDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on its first use in create, which builds the instance lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
