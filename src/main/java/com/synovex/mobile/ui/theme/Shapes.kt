package com.synovex.mobile.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val listCardShape: Shape = RoundedCornerShape(16.dp)
val navItemShape: Shape = RoundedCornerShape(20.dp)
val pillShape: Shape = RoundedCornerShape(50)
val thumbShape: Shape = RoundedCornerShape(8.dp)

/** Sizes shared by the app's cards. */
object SynovexDimens {
    val cardBorderWidth = 1.dp
    val cardElevation = 0.dp
}
