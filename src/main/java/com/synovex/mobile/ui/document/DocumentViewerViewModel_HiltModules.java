/*
 * Registers DocumentViewerViewModel under its class key in two Dagger maps. BindsModule adds the
 * view model itself as a ViewModel, and KeyModule adds a constant true to a boolean map under the
 * same key.
 */
package com.synovex.mobile.ui.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register DocumentViewerViewModel in the view model maps.
 */
public final class DocumentViewerViewModel_HiltModules {
  private DocumentViewerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @LazyClassKey(DocumentViewerViewModel.class)
    @IntoMap
    @Binds
    public abstract ViewModel binds(DocumentViewerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @LazyClassKey(DocumentViewerViewModel.class)
    @IntoMap
    @Provides
    public static boolean provide() {
      // The value never varies; what matters is that an entry exists under this key.
      return true;
    }
  }
}
