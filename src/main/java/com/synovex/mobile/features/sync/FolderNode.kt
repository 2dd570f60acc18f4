/*
 * Holds one folder's URI, name, nullable parent URI and file nodes, compared by value as a data
 * class.
 */
package com.synovex.mobile.features.sync

data class FolderNode(
    val uri: String,
    val name: String,
    val parentUri: String?,
    val files: List<FileNode>
)
