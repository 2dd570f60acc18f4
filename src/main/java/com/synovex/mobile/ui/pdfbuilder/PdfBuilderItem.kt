package com.synovex.mobile.ui.pdfbuilder

import com.synovex.mobile.data.local.entity.FileEntity

/** One entry of the PDF being built, in the order it will appear. */
sealed interface PdfBuilderItem {
    val id: String

    data class FileItem(override val id: String, val file: FileEntity) : PdfBuilderItem
    data class NoteItem(override val id: String, val text: String) : PdfBuilderItem
}
