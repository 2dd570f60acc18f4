package com.synovex.mobile.features.sync

/** One file entry: its URI, name, size, MIME type and last-modified time. */
data class FileNode(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String?,
    val lastModified: Long?
)
