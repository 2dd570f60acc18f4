package com.synovex.mobile.ui.share;

public final class ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the ViewModel type and its class-key name for the lazy map lookup.
  static ShareViewModel keepFieldType;

  /**
   * Must equal ShareViewModel's fully qualified name, or lookups by key miss.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.share.ShareViewModel";
}
