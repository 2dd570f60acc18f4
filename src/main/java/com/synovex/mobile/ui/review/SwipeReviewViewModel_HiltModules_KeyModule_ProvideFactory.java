/*
 * Exposes KeyModule.provide() to Dagger as a shared Factory<Boolean>. Both get() and the static
 * provide() forward to it, so every call yields true.
 */
package com.synovex.mobile.ui.review;

import dagger.internal.Factory;

public final class SwipeReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwipeReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwipeReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single INSTANCE is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final SwipeReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwipeReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
