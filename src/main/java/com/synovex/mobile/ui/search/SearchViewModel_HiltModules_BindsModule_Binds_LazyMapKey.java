package com.synovex.mobile.ui.search;

/**
 * Holds the lazy map key for the SearchViewModel binding.
 */
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.search.SearchViewModel";

  /**
   * Keeps a reference to the key's type.
   */
  static SearchViewModel keepFieldType;
}
