/*
 * Registers PdfBuilderViewModel in Hilt's multibinding maps. BindsModule adds it as a ViewModel
 * provider keyed by its class. KeyModule puts true under the same key, marking the class as one
 * Hilt may create. LazyClassKey makes each key a class-name string rather than a loaded Class.
 */
package com.synovex.mobile.ui.pdfbuilder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PdfBuilderViewModel_HiltModules {
  private PdfBuilderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PdfBuilderViewModel.class)
    public abstract ViewModel binds(PdfBuilderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PdfBuilderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
