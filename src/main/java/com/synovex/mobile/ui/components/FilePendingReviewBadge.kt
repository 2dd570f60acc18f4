/*
 * Shows a small pending-review pill over a file thumbnail. isPendingReview decides visibility: a
 * file counts only when exists equals 1, uri is non-null and processed is false. Any other
 * combination, such as exists 0 with processed false, makes the composable emit nothing, so
 * callers can place it unconditionally.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.theme.thumbShape

/**
 * True when the file exists locally, has a URI and has not been processed yet.
 */
fun FileEntity.isPendingReview(): Boolean =
  exists == 1 && uri != null && !processed

/**
 * Badge overlaid on a file thumbnail while the file is pending review; renders nothing otherwise.
 */
@Composable
fun FilePendingReviewBadge(
  file: FileEntity,
  modifier: Modifier = Modifier,
) {
  // Returning before Surface means no space is taken in the layout when the file is not pending.
  if (!file.isPendingReview()) return
  Surface(
    modifier = modifier,
    shape = thumbShape,
    color = MaterialTheme.colorScheme.tertiaryContainer,
  ) {
    // The inner padding keeps the icon and short label off the edges of the thumbShape surface.
    Row(
      modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
      horizontalArrangement = Arrangement.spacedBy(3.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // No contentDescription, because the Text beside it already states the status for
      // accessibility.
      Icon(
        imageVector = Icons.Filled.Pending,
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = MaterialTheme.colorScheme.onTertiaryContainer,
      )
      Text(
        text = stringResource(R.string.status_pending_review_short),
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onTertiaryContainer,
      )
    }
  }
}
