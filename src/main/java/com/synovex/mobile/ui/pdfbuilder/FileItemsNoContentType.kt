package com.synovex.mobile.ui.pdfbuilder

/**
 * Content type function that returns null for every item, whatever its type.
 */
object FileItemsNoContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Nothing? = null
}
