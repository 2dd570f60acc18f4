/*
 * Holds the class-name string used as the lazy key for the KeyModule flag entry, plus a field
 * typed as FactsViewModel.
 */
package com.synovex.mobile.ui.facts;

public final class FactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.facts.FactsViewModel";

  static FactsViewModel keepFieldType;
}
