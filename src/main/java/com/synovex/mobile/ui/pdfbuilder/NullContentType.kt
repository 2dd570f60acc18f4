/*
 * Content-type lookup that returns null for any entity passed in.
 */
package com.synovex.mobile.ui.pdfbuilder


object NullContentType : (Any) -> Any? {
    override fun invoke(entity: Any): Any? {
        return null
    }
}
