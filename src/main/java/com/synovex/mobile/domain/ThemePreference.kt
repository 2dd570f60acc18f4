/*
 * Theme choices with their stored strings; any unknown or null stored value maps to SYSTEM.
 */
package com.synovex.mobile.domain

enum class ThemePreference(val storedValue: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    companion object {
        fun fromStored(value: String?): ThemePreference = entries.firstOrNull { theme -> theme.storedValue == value } ?: SYSTEM
    }
}
