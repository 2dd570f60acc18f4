package com.synovex.mobile.ui.pdfbuilder

import com.synovex.mobile.data.local.entity.FileEntity

/**
 * Gives every file the same null content type, so all rows share one type.
 */
object NullContentType : (FileEntity) -> Any? {
    override fun invoke(entity: FileEntity): Any? {
        return null
    }
}
