package com.synovex.mobile.ui.settings;

/**
 * Holds the lazy map key for the ExportViewModel binding.
 */
public final class ExportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.settings.ExportViewModel";

  /**
   * Keeps a reference to the key's type.
   */
  static ExportViewModel keepFieldType;
}
