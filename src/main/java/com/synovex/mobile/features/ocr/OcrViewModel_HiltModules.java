/*
 * Registers OcrViewModel in two Dagger map multibindings keyed by its class. BindsModule maps the
 * class to the ViewModel instance, and KeyModule maps the same key to the constant true, so each
 * map gains one entry for this class.
 */
package com.synovex.mobile.features.ocr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OcrViewModel_HiltModules {
  private OcrViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OcrViewModel.class)
    public abstract ViewModel binds(OcrViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OcrViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
