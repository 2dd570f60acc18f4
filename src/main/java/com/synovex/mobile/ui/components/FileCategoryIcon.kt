/*
 * Builds the fallback visual for a file from its category: a Material vector, a theme-dependent
 * tint and a localized name that doubles as the accessibility description. FileCategoryIcon
 * resolves the category once through categoryValue and reads all three pieces from it, so the
 * icon, color and spoken label always match. categoryValue prefers the stored category string and
 * derives one from mimeType and extension when it is absent or unrecognized. The color and label
 * lookups are composable, so they can only run during composition.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.TextSnippet
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.domain.computeCategory

/** Material icon shown as the fallback file visual. */
val FileCategory.icon: ImageVector
  get() = when (this) {
    // The when is exhaustive over the enum, so a new FileCategory value will not compile until it
    // gets an icon here, in color and in label.
    FileCategory.PDF -> Icons.Filled.PictureAsPdf
    FileCategory.OFFICE -> Icons.Filled.Description
    FileCategory.IMAGE -> Icons.Filled.Image
    FileCategory.TEXT -> Icons.Filled.TextSnippet
    FileCategory.VIDEO -> Icons.Filled.Movie
    FileCategory.AUDIO -> Icons.Filled.MusicNote
    FileCategory.OTHER -> Icons.Filled.InsertDriveFile
  }

/**
 * Color per category, with light and dark variants picked from the system theme.
 */
@Composable
fun FileCategory.color(): Color {
  // The tint follows the system dark setting read here, not any color scheme passed in by the
  // caller.
  val dark = isSystemInDarkTheme()
  // The first value of each pair is used in light theme and the second in dark theme; the
  // destructuring splits them before one is chosen.
  val (light, night) = when (this) {
    FileCategory.PDF -> 0xFFD32F2F to 0xFFE57373
    FileCategory.OFFICE -> 0xFF1565C0 to 0xFF90CAF9
    FileCategory.IMAGE -> 0xFF2E7D32 to 0xFF81C784
    FileCategory.TEXT -> 0xFF546E7A to 0xFFB0BEC5
    FileCategory.VIDEO -> 0xFF6A1B9A to 0xFFCE93D8
    FileCategory.AUDIO -> 0xFFAD1457 to 0xFFF48FB1
    FileCategory.OTHER -> 0xFF757575 to 0xFFBDBDBD
  }
  return Color(if (dark) night else light)
}

/** Localized category name. */
@Composable
fun FileCategory.label(): String = stringResource(
  when (this) {
    FileCategory.PDF -> R.string.category_pdf
    FileCategory.OFFICE -> R.string.category_office
    FileCategory.IMAGE -> R.string.category_image
    FileCategory.TEXT -> R.string.category_text
    FileCategory.VIDEO -> R.string.category_video
    FileCategory.AUDIO -> R.string.category_audio
    FileCategory.OTHER -> R.string.category_other
  },
)

/**
 * Effective category: the persisted [FileEntity.category], or derived from metadata when it is
 * null or not a valid [FileCategory] name.
 */
fun FileEntity.categoryValue(): FileCategory =
  category?.let { runCatching { FileCategory.valueOf(it) }.getOrNull() }
    ?: computeCategory(mimeType, extension)

/**
 * Fallback file icon: the category icon, tinted with the category color and described by its label.
 */
@Composable
fun FileCategoryIcon(
  file: FileEntity,
  size: Dp,
  modifier: Modifier = Modifier,
) {
  // Resolved once and reused for all three lookups; for example a stored "pdf" fails valueOf
  // because enum names are matched exactly, so the category is recomputed from mimeType and
  // extension.
  val category = file.categoryValue()
  // Using the label as contentDescription lets screen readers announce the category name instead
  // of staying silent on the icon.
  Icon(
    imageVector = category.icon,
    contentDescription = category.label(),
    modifier = modifier.size(size),
    tint = category.color(),
  )
}
