/*
 * Provides the class-name string that keys the KeyModule flag entry, and the typed field
 * references FolderListViewModel by class.
 */
package com.synovex.mobile.ui.folderlist;

public final class FolderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.folderlist.FolderListViewModel";

  static FolderListViewModel keepFieldType;
}
