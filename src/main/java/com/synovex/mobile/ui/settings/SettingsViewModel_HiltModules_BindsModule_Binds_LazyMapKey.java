package com.synovex.mobile.ui.settings;

/**
 * Holds the lazy map key for the SettingsViewModel binding.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.settings.SettingsViewModel";

  /**
   * Keeps a reference to the key's type.
   */
  static SettingsViewModel keepFieldType;
}
