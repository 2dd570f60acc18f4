/*
 * Supplies PdfBuilderEngine objects to Dagger through the engine's no-argument constructor.
 * Callers obtain one shared factory from create().
 */
package com.synovex.mobile.ui.pdfbuilder;

import dagger.internal.Factory;

public final class PdfBuilderEngine_Factory implements Factory<PdfBuilderEngine> {
  @Override
  public PdfBuilderEngine get() {
    return newInstance();
  }

  public static PdfBuilderEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfBuilderEngine newInstance() {
    return new PdfBuilderEngine();
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built lazily and
   * exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PdfBuilderEngine_Factory INSTANCE = new PdfBuilderEngine_Factory();
  }
}
