package com.synovex.mobile.ui.components

import com.synovex.mobile.features.saf.FileDeleter
import java.io.Serializable

/**
 * Summary of a pending delete shown for confirmation. Kept minimal and [Serializable].
 */
data class DeleteReview(
  val mode: FileDeleter.DeleteMode,
  val total: Int,
  val incompatibleCount: Int,
) : Serializable {
  /** True when at least one file is incompatible with the chosen delete mode. */
  val hasWarning: Boolean
    get() = incompatibleCount > 0
}
