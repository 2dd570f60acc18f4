package com.synovex.mobile.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.synovex.mobile.domain.ThemePreference

private val Brand = Color(0xFF1565C0)
private val BrandDark = Color(0xFF90CAF9)

private val LightColors = lightColorScheme(primary = Brand, secondary = Color(0xFF00897B))
private val DarkColors = darkColorScheme(primary = BrandDark, secondary = Color(0xFF80CBC4))

/** Status colours of the sync pill, in a light and a dark form. */
val successLight = Color(0xFF2E7D32)
val successDark = Color(0xFF81C784)
val pendingLight = Color(0xFFB26A00)
val pendingDark = Color(0xFFFFB74D)
val syncingLight = Color(0xFF1565C0)
val syncingDark = Color(0xFF90CAF9)

/** The app's Material theme: light, dark, or as the system is set. */
@Composable
fun SynovexTheme(theme: ThemePreference, content: @Composable () -> Unit) {
    val dark = when (theme) {
        ThemePreference.LIGHT -> false
        ThemePreference.DARK -> true
        ThemePreference.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
