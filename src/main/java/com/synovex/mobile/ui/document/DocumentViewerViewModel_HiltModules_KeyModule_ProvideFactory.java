/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create() returns one shared
 * instance, and get() boxes the result of the static provide() delegate.
 */
package com.synovex.mobile.ui.document;

import dagger.internal.Factory;

public final class DocumentViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DocumentViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
