/*
 * Exposes KeyModule.provide() to Dagger as a shared Factory<Boolean>. Both get() and the static
 * provide() forward to it, so every call yields true.
 */
package com.synovex.mobile.ui.pdfbuilder;

import dagger.internal.Factory;

public final class PdfBuilderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PdfBuilderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PdfBuilderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single INSTANCE is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final PdfBuilderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfBuilderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
