/*
 * Holds the class-name string used as BindsModule's lazy map key for SwipeReviewViewModel, plus a
 * field referencing that type.
 */
package com.synovex.mobile.ui.review;

public final class SwipeReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SwipeReviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.synovex.mobile.ui.review.SwipeReviewViewModel";
}
