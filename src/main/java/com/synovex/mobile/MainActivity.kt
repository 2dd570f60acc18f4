/*
 * Starts the Compose UI once the saved theme has been loaded, then keeps the theme in step with
 * the preference store.
 */
package com.synovex.mobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.synovex.mobile.domain.ThemePreferenceStore
import com.synovex.mobile.ui.navigation.SynovexApp
import com.synovex.mobile.ui.theme.SynovexTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var themePreferenceStore: ThemePreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Content is set only after load() returns inside this coroutine, so the UI is never
        // composed before the stored theme is known; until then no Compose content is shown.
        lifecycleScope.launch {
            themePreferenceStore.load()
            setContent {
                SynovexTheme(theme = themePreferenceStore.theme.collectAsStateWithLifecycle().value) {
                    SynovexApp()
                }
            }
        }
    }
}
