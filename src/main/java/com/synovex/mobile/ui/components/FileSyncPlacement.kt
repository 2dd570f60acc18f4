package com.synovex.mobile.ui.components

/** Where a file's content currently lives. */
private enum class FileSyncPlacement { LOCAL, CLOUD, LOCAL_CLOUD }
