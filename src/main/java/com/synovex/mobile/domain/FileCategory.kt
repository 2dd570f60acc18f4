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

    /**
     * The enum name is what gets stored, so renaming a constant orphans existing rows.
     */
    val dbValue: String get() = name
}
