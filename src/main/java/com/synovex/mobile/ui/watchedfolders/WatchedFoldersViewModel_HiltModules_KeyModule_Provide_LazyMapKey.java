package com.synovex.mobile.ui.watchedfolders;

public final class WatchedFoldersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the ViewModel type and its class-key name for the lazy map lookup.
  static WatchedFoldersViewModel keepFieldType;

  /**
   * Must equal WatchedFoldersViewModel's fully qualified name, or lookups by key miss.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.watchedfolders.WatchedFoldersViewModel";
}
