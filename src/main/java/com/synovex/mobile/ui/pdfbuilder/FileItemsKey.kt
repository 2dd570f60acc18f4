/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.synovex.mobile.ui.pdfbuilder

class FileItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
