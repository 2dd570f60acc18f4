/*
 * Registers SwipeReviewViewModel in Hilt's multibinding maps. BindsModule adds it as a ViewModel
 * provider keyed by its class. KeyModule puts true under the same key, marking the class as one
 * Hilt may create. Both keys are class-name strings through LazyClassKey.
 */
package com.synovex.mobile.ui.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SwipeReviewViewModel_HiltModules {
  private SwipeReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SwipeReviewViewModel.class)
    public abstract ViewModel binds(SwipeReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SwipeReviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
