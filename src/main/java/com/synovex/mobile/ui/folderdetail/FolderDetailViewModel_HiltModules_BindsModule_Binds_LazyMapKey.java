/*
 * Provides the class-name string that keys the BindsModule entry, and the typed field ties that
 * string to the FolderDetailViewModel class by reference.
 */
package com.synovex.mobile.ui.folderdetail;

public final class FolderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.folderdetail.FolderDetailViewModel";

  static FolderDetailViewModel keepFieldType;
}
