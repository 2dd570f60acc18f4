package com.synovex.mobile.data.local.entity

/**
 * exists is a nullable Int, and isReleasable treats only 0 as missing, so null counts as present.
 * Only bytesUploaded == 1 counts as uploaded there.
 */
data class FileEntity(
    val id: Long = 0,
    val resourceId: String,
    val uri: String? = null,
    val name: String,
    val folderResourceId: String,
    val extension: String? = null,
    val size: Long,
    val mimeType: String? = null,
    val exists: Int? = 1,      // INTEGER nullable, no boolean
    val lastModified: Long? = null,
    val ownerId: String? = null,
    val category: String? = null,
    val syncStatus: String = FileStatus.LOCAL, // local | cloud | local-cloud
    val content: String? = null,
    val processed: Boolean = false,
    val ocrText: String? = null,
    val ocrAttempts: Int = 0,
    val ocrQueuedAt: Long? = null,
    val bytesUploaded: Int = 0,
    val bytesUploadAttempts: Int = 0,
    val hasContentServer: Boolean = false,
    val wantedOffline: Boolean = false,
    val trashedAt: Long? = null,
    val addedAt: Long,
    val updatedAt: Long
)
