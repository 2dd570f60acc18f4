package com.synovex.mobile.ui.pdfbuilder

/**
 * Key function that returns null for every item, whatever its type.
 */
object FileItemsNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Nothing? = null
}
