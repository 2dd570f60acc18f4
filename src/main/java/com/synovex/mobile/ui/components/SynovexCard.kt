/*
 * Fixes every visual parameter of a Material 3 Card and leaves only the modifier and content slot
 * to the caller, so all cards built through it share one look and restyling happens here. Colors
 * and border are read from MaterialTheme on each composition, so they follow whatever color scheme
 * the surrounding theme provides.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.synovex.mobile.ui.theme.SynovexDimens
import com.synovex.mobile.ui.theme.listCardShape

/**
 * Стандартная карточка.
 * Используется listCardShape, цвета surfaceVariant и тонкая граница outlineVariant.
 */
@Composable
fun SynovexCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val shape = listCardShape

    // contentColor becomes the default color for text and icons drawn inside content.
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    val border = BorderStroke(
        width = SynovexDimens.cardBorderWidth,
        color = MaterialTheme.colorScheme.outlineVariant,
    )

    val elevation = CardDefaults.cardElevation(
        defaultElevation = SynovexDimens.cardElevation,
    )

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
    ) {
        content()
    }
}
