package com.synovex.mobile.ui.trash;

public final class TrashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the ViewModel type and its class-key name for the lazy map lookup.
  static TrashViewModel keepFieldType;

  /**
   * Must equal TrashViewModel's fully qualified name, or lookups by key miss.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.trash.TrashViewModel";
}
