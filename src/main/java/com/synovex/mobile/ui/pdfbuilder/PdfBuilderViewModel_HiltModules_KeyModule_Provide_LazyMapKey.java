/*
 * Holds the class-name string used as KeyModule's lazy map key for PdfBuilderViewModel, plus a
 * field referencing that type.
 */
package com.synovex.mobile.ui.pdfbuilder;

public final class PdfBuilderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PdfBuilderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.synovex.mobile.ui.pdfbuilder.PdfBuilderViewModel";
}
