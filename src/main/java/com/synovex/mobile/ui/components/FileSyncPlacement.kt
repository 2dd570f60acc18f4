package com.synovex.mobile.ui.components

/** Where a file's content currently lives. */
internal enum class FileSyncPlacement { LOCAL, CLOUD, LOCAL_CLOUD }
