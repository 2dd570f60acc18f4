/*
 * Defines the Room table of files and a check for whether a row can be released. Each row carries
 * a file's location, sync status, OCR progress, upload counters and trash time. isReleasable
 * combines uri, exists, hasContentServer and bytesUploaded to give its answer.
 */
package com.synovex.mobile.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No two rows may share a resource_id, while folder_resource_id and trashed_at get plain,
 * non-unique indexes.
 */
@Entity(
    tableName = "files",
    indices = [Index(value = ["resource_id"], unique = true), Index("folder_resource_id"), Index("trashed_at")],
)
data class FileEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "resource_id") val resourceId: String,
    val uri: String? = null,
    val name: String,
    @ColumnInfo(name = "folder_resource_id") val folderResourceId: String,
    val extension: String? = null,
    val size: Long,
    @ColumnInfo(name = "mime_type") val mimeType: String? = null,
    val exists: Int? = 1,      // INTEGER nullable, no boolean
    @ColumnInfo(name = "last_modified") val lastModified: Long? = null,
    @ColumnInfo(name = "owner_id") val ownerId: String? = null,
    val category: String? = null,
    @ColumnInfo(name = "sync_status") val syncStatus: String = FileStatus.LOCAL, // local | cloud | local-cloud
    val content: String? = null,
    val processed: Boolean = false,
    @ColumnInfo(name = "ocr_text") val ocrText: String? = null,
    @ColumnInfo(name = "ocr_attempts") val ocrAttempts: Int = 0,
    @ColumnInfo(name = "ocr_queued_at") val ocrQueuedAt: Long? = null,
    @ColumnInfo(name = "bytes_uploaded") val bytesUploaded: Int = 0,
    @ColumnInfo(name = "bytes_upload_attempts") val bytesUploadAttempts: Int = 0,
    @ColumnInfo(name = "has_content_server") val hasContentServer: Boolean = false,
    @ColumnInfo(name = "wanted_offline") val wantedOffline: Boolean = false,
    @ColumnInfo(name = "trashed_at") val trashedAt: Long? = null,
    @ColumnInfo(name = "added_at") val addedAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)

/**
 * True only with a uri, with exists other than 0 (null passes), and with either server content or
 * bytesUploaded exactly 1. For example, exists null, hasContentServer false and bytesUploaded 1
 * give true.
 */
fun FileEntity.isReleasable(): Boolean =
    uri != null && exists != 0 && (hasContentServer or (bytesUploaded == 1))
