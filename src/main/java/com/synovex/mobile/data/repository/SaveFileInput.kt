package com.synovex.mobile.data.repository

/** A file the app wrote itself (a built PDF, a scan, a note), to be recorded as a file of the app. */
data class SaveFileInput(
    val uri: String,
    val name: String,
    val extension: String?,
    val size: Long,
    val mimeType: String?,
    val dateCreated: Long,
    val isDirectory: Boolean,
    val accountId: String,
    val isOriginalValid: Boolean,
)
