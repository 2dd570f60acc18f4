/*
 * Picks the display name, preferring the browsed folder's name over browseName whenever it is
 * non-null.
 */
package com.synovex.mobile.ui.folderlist

internal fun combineBrowseName(browseName: String?, browseFolderName: String?): String? =
    browseFolderName ?: browseName
