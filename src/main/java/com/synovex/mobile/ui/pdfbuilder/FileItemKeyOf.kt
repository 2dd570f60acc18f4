/*
 * Maps a list index to its file's key using the supplied key function.
 */
package com.synovex.mobile.ui.pdfbuilder

import com.synovex.mobile.data.local.entity.FileEntity

class FileItemKeyOf(
    private val key: (Any) -> Any,
    private val items: List<FileEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = this.key(items[index])
}
