package com.synovex.mobile.features.sync

/** The extension (no dot) of this name, or null if it has none (e.g. "README", ".hidden"). */
internal fun String.extensionOrNull(): String? {
    val dot = lastIndexOf('.')
    // dot <= 0 covers both no dot (-1) and a leading dot (".hidden"), and a trailing dot ("a.")
    // gives null. "x.tar.gz" gives "gz".
    if (dot <= 0 || dot == length - 1) return null
    return substring(dot + 1)
}
