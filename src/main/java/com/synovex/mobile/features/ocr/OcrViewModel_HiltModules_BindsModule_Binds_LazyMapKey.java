/*
 * Stores OcrViewModel's fully qualified name as the string form of the BindsModule map key.
 */
package com.synovex.mobile.features.ocr;

public final class OcrViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OcrViewModel keepFieldType;

  public static String lazyClassKeyName = "com.synovex.mobile.features.ocr.OcrViewModel";
}
