/*
 * Holds the class-name string used as BindsModule's lazy map key for ScanViewModel, plus a field
 * referencing that type.
 */
package com.synovex.mobile.ui.scan;

public final class ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ScanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.synovex.mobile.ui.scan.ScanViewModel";
}
