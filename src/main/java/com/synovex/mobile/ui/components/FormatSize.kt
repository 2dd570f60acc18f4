/*
 * Turns a byte count into a short label, choosing bytes, kilobytes or megabytes by 1024-based
 * thresholds, with one decimal in the default locale.
 */
package com.synovex.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synovex.mobile.R
import java.util.Locale
import kotlin.ranges.coerceAtLeast

/** Краткое представление размера файла: байты, килобайты или мегабайты. */
@Composable
fun formatFileSize(size: Long): String {
    // Negative sizes show as 0 bytes.
    val s = size.coerceAtLeast(0)
    return when {
        s < 1024 -> "$s ${stringResource(R.string.unit_bytes)}"
        // 1536 shows as 1.5 kilobytes, while 1048575 rounds up to 1024.0 kilobytes instead of
        // switching units.
        s < 1024 * 1024 -> "%.1f %s".format(
            Locale.getDefault(),
            s / 1024f,
            stringResource(R.string.unit_kilobytes),
        )
        else -> "%.1f %s".format(
            Locale.getDefault(),
            s / (1024f * 1024f),
            stringResource(R.string.unit_megabytes),
        )
    }
}
