/*
 * Draws the app's bottom navigation as a floating, rounded Surface lifted above the system
 * navigation bar, with one clickable item per NavTab entry in declaration order. The bar holds no
 * state: the caller passes the selected tab and receives clicks through onTabSelected. The
 * selected item differs only in its background colour. Icons and labels come from the two
 * exhaustive when mappings at the end.
 */
package com.synovex.mobile.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import com.synovex.mobile.R
import com.synovex.mobile.ui.theme.navItemShape

/** The bottom bar of the four tabs, floating above the content; the selected tab is highlighted. */
@Composable
fun FloatingNavBar(
    selected: NavTab,
    onTabSelected: (NavTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The system bar inset is applied first, so the 16dp and 8dp margins are added inside it and
    // the bar never sits under the gesture or button area.
    Surface(
        modifier = modifier.navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = 3.dp,
        shadowElevation = 6.dp,
    ) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Adding an entry to NavTab adds an item here and needs a branch in both mappings
            // below, since each when has no else and would otherwise fail to compile.
            for (tab in NavTab.entries) {
                val isSelected = tab == selected
                // A click reports the tab even when it is already selected; the handler decides
                // what that does.
                Surface(
                    onClick = { onTabSelected(tab) },
                    shape = navItemShape,
                    color = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
                ) {
                    Column(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // No content description, since the label text below it already names the
                        // tab.
                        Icon(tab.icon(), contentDescription = null)
                        Text(stringResource(tab.label()), style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}

private fun NavTab.icon() = when (this) {
    NavTab.FILES -> Icons.Default.Folder
    NavTab.SEARCH -> Icons.Default.Search
    NavTab.SETTINGS -> Icons.Default.Settings
    NavTab.DASHBOARD -> Icons.Default.Dashboard
}

private fun NavTab.label() = when (this) {
    NavTab.FILES -> R.string.nav_files
    NavTab.SEARCH -> R.string.nav_search
    NavTab.SETTINGS -> R.string.nav_settings
    NavTab.DASHBOARD -> R.string.nav_dashboard
}
