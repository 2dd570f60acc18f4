/*
 * Registers FolderListViewModel with Hilt's view model multibindings. BindsModule adds the view
 * model to a map keyed lazily by its class, and KeyModule adds a true flag under the same key.
 * That flag lets the view model factory recognize the class as injectable.
 */
package com.synovex.mobile.ui.folderlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FolderListViewModel_HiltModules {
  private FolderListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method only declares the map entry; Dagger builds the value through
     * FolderListViewModel's constructor binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FolderListViewModel.class)
    public abstract ViewModel binds(FolderListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
