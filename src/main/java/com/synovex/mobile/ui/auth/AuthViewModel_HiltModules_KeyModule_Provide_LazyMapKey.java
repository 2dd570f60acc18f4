/*
 * Holds the AuthViewModel class name as the string key for its boolean map entry.
 */
package com.synovex.mobile.ui.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.auth.AuthViewModel";

  static AuthViewModel keepFieldType;
}
