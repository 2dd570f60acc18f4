package com.synovex.mobile.ui.document;

/**
 * Holds the class name used as the lazy map key for the binds module.
 */
public final class DocumentViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Equals the view model's qualified class name, so it must change with it.
   */
  public static String lazyClassKeyName = "com.synovex.mobile.ui.document.DocumentViewerViewModel";

  static DocumentViewerViewModel keepFieldType;
}
