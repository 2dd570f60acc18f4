/*
 * Holds the SyncViewModel class name as a string map key, plus a field of that type.
 */
package com.synovex.mobile.features.sync;

public final class SyncViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.features.sync.SyncViewModel";

  static SyncViewModel keepFieldType;
}
