/*
 * Holds the DashboardViewModel class name as a string map key, plus a field of that type.
 */
package com.synovex.mobile.ui.dashboard;

public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.dashboard.DashboardViewModel";

  static DashboardViewModel keepFieldType;
}
