/*
 * Holds the DevicesViewModel class name as the string key for its boolean map entry.
 */
package com.synovex.mobile.ui.devices;

public final class DevicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.devices.DevicesViewModel";

  static DevicesViewModel keepFieldType;
}
