package com.synovex.mobile.ui.share

/** Where a copy of the file is: on the server or on a device, with or without its bytes. */
data class PlacementUi(
    val onServer: Boolean,
    val deviceId: String?,
    val hasBytes: Boolean,
)
