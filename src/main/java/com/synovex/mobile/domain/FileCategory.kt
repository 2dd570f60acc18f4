/*
 * Maps a file's MIME type and extension to a display category, and gives each category the string
 * it is stored under.
 */
package com.synovex.mobile.domain

/** The displayable file categories. Stored by their enum name. */
enum class FileCategory {
    PDF,
    OFFICE,
    IMAGE,
    TEXT,
    VIDEO,
    AUDIO,
    OTHER,
    ;

    val dbValue: String get() = name
}

/**
 * The category of a file from its MIME type, then from its extension; both are compared in lower
 * case.
 */
fun computeCategory(mimeType: String?, extension: String?): FileCategory {
    val mime = mimeType?.lowercase().orEmpty()
    // A leading dot is dropped, so ".PDF" and "pdf" both become "pdf". Null inputs become empty
    // strings, which match no prefix, substring or set.
    val ext = extension?.lowercase()?.removePrefix(".").orEmpty()
    // Branches are tried in order and the first match wins, so an extension match on an earlier
    // branch beats a MIME match on a later one; for example, MIME text/plain with extension png
    // gives IMAGE.
    return when {
        mime == "application/pdf" || ext == "pdf" -> FileCategory.PDF
        mime.startsWith("image/") || ext in IMAGE_EXTENSIONS -> FileCategory.IMAGE
        mime.startsWith("video/") || ext in VIDEO_EXTENSIONS -> FileCategory.VIDEO
        mime.startsWith("audio/") || ext in AUDIO_EXTENSIONS -> FileCategory.AUDIO
        // Office MIME parts are matched as substrings anywhere in the type. Because this branch
        // comes before TEXT, "text/rtf" becomes OFFICE.
        OFFICE_MIME_PARTS.any { it in mime } || ext in OFFICE_EXTENSIONS -> FileCategory.OFFICE
        mime.startsWith("text/") || ext in TEXT_EXTENSIONS -> FileCategory.TEXT
        else -> FileCategory.OTHER
    }
}

private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "heic", "heif", "bmp")
private val VIDEO_EXTENSIONS = setOf("mp4", "mkv", "mov", "avi", "webm", "3gp")
private val AUDIO_EXTENSIONS = setOf("mp3", "wav", "ogg", "m4a", "aac", "flac")
private val OFFICE_EXTENSIONS = setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "ods", "odp", "rtf")
private val OFFICE_MIME_PARTS = listOf("msword", "officedocument", "ms-excel", "ms-powerpoint", "opendocument", "rtf")
private val TEXT_EXTENSIONS = setOf("txt", "md", "csv", "json", "xml", "log", "html")
