/*
 * Provides the class-name string that keys the BindsModule entry, and the typed field references
 * FolderListViewModel directly.
 */
package com.synovex.mobile.ui.folderlist;

public final class FolderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.synovex.mobile.ui.folderlist.FolderListViewModel";

  static FolderListViewModel keepFieldType;
}
