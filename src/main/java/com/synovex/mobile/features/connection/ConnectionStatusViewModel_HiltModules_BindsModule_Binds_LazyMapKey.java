/*
 * Stores ConnectionStatusViewModel's fully qualified name as the string form of the BindsModule
 * map key.
 */
package com.synovex.mobile.features.connection;

public final class ConnectionStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConnectionStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.synovex.mobile.features.connection.ConnectionStatusViewModel";
}
