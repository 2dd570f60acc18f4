/*
 * Provides the class-name string that keys the KeyModule flag entry, and the typed field also
 * references FolderDetailViewModel by class.
 */
package com.synovex.mobile.ui.folderdetail;

public final class FolderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.folderdetail.FolderDetailViewModel";

  static FolderDetailViewModel keepFieldType;
}
