/*
 * Maps a list index to its file's content type through the supplied lookup function.
 */
package com.synovex.mobile.ui.pdfbuilder

import com.synovex.mobile.data.local.entity.FileEntity

class FileItemContentTypeOf(
    private val contentType: (Any) -> Any?,
    private val items: List<FileEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.contentType(items[index])
}
