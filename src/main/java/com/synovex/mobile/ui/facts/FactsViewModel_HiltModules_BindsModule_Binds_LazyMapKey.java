/*
 * Gives the BindsModule map entry its key as a class-name string, and the typed field also
 * references FactsViewModel itself.
 */
package com.synovex.mobile.ui.facts;

public final class FactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.facts.FactsViewModel";

  static FactsViewModel keepFieldType;
}
