package com.synovex.mobile.ui.duplicates;

/**
 * Holds the class name used as the lazy map key for the key module.
 */
public final class DuplicatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Equals the view model's qualified class name, so it must change with it.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.duplicates.DuplicatesViewModel";

  static DuplicatesViewModel keepFieldType;
}
