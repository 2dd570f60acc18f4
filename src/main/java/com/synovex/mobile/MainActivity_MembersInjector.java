/*
 * Fills a MainActivity's themePreferenceStore field. injectMembers takes a ThemePreferenceStore
 * from the provider given to the constructor or to create, then passes it to the static
 * injectThemePreferenceStore, which writes the field.
 */
package com.synovex.mobile;

import com.synovex.mobile.domain.ThemePreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ThemePreferenceStore> themePreferenceStoreProvider;

  public MainActivity_MembersInjector(
      Provider<ThemePreferenceStore> themePreferenceStoreProvider) {
    this.themePreferenceStoreProvider = themePreferenceStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ThemePreferenceStore> themePreferenceStoreProvider) {
    return new MainActivity_MembersInjector(themePreferenceStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get() on every injection and keeps nothing itself, so whether two activities share one
    // store depends on how that provider is scoped.
    injectThemePreferenceStore(instance, themePreferenceStoreProvider.get());
  }

  public static void injectThemePreferenceStore(MainActivity instance,
      ThemePreferenceStore themePreferenceStore) {
    // The field is written directly, so MainActivity.themePreferenceStore must stay visible to
    // this package and not be private.
    instance.themePreferenceStore = themePreferenceStore;
  }
}
