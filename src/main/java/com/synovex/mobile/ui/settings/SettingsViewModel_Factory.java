/*
 * Builds SettingsViewModel instances for Dagger from five providers stored at construction: theme,
 * server configuration and retention stores, a file DAO and a file deleter. Each get call queries
 * all five providers and passes the results, in constructor order, to newInstance. newInstance
 * invokes the constructor. The factory keeps no other state, so repeated get calls return distinct
 * view models whose dependencies may or may not be shared, depending on how each provider is
 * scoped.
 */
package com.synovex.mobile.ui.settings;

import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.domain.RetentionStore;
import com.synovex.mobile.domain.ServerConfigStore;
import com.synovex.mobile.domain.ThemePreferenceStore;
import com.synovex.mobile.features.saf.FileDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ThemePreferenceStore> themePreferenceStoreProvider;

  private final Provider<ServerConfigStore> serverConfigStoreProvider;

  private final Provider<RetentionStore> retentionStoreProvider;

  /**
   * Gives the view model direct DAO access rather than going through a repository.
   */
  private final Provider<FileDao> fileDaoProvider;

  private final Provider<FileDeleter> fileDeleterProvider;

  public SettingsViewModel_Factory(Provider<ThemePreferenceStore> themePreferenceStoreProvider,
      Provider<ServerConfigStore> serverConfigStoreProvider,
      Provider<RetentionStore> retentionStoreProvider, Provider<FileDao> fileDaoProvider,
      Provider<FileDeleter> fileDeleterProvider) {
    this.themePreferenceStoreProvider = themePreferenceStoreProvider;
    this.serverConfigStoreProvider = serverConfigStoreProvider;
    this.retentionStoreProvider = retentionStoreProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.fileDeleterProvider = fileDeleterProvider;
  }

  @Override
  public SettingsViewModel get() {
    // No provider is cached here; a failing provider makes get fail before any view model is
    // built.
    return newInstance(themePreferenceStoreProvider.get(), serverConfigStoreProvider.get(), retentionStoreProvider.get(), fileDaoProvider.get(), fileDeleterProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ThemePreferenceStore> themePreferenceStoreProvider,
      Provider<ServerConfigStore> serverConfigStoreProvider,
      Provider<RetentionStore> retentionStoreProvider, Provider<FileDao> fileDaoProvider,
      Provider<FileDeleter> fileDeleterProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new SettingsViewModel_Factory(themePreferenceStoreProvider, serverConfigStoreProvider, retentionStoreProvider, fileDaoProvider, fileDeleterProvider);
  }

  public static SettingsViewModel newInstance(ThemePreferenceStore themePreferenceStore,
      ServerConfigStore serverConfigStore, RetentionStore retentionStore, FileDao fileDao,
      FileDeleter fileDeleter) {
    // Arguments reach the constructor unchanged and in parameter order.
    return new SettingsViewModel(themePreferenceStore, serverConfigStore, retentionStore, fileDao, fileDeleter);
  }
}
