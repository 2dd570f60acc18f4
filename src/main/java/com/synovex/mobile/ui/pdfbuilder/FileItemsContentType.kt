/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.synovex.mobile.ui.pdfbuilder

class FileItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException rather than returning null.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
