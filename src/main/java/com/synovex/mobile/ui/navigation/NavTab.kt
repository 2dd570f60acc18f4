/*
 * Lists the navigation tabs, each paired with a fixed route string.
 */
package com.synovex.mobile.ui.navigation

enum class NavTab(val route: String) {
    FILES("files"),
    SEARCH("search"),
    SETTINGS("settings"),
    DASHBOARD("dashboard"),
}
