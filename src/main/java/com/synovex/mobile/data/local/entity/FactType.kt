/*
 * Holds the seven fact-type string constants, such as amount, due_date and doc_type.
 */
package com.synovex.mobile.data.local.entity

object FactType {
    const val AMOUNT = "amount"; const val DATE = "date"; const val DUE_DATE = "due_date"
    const val PERIOD = "period"; const val ISSUER = "issuer"; const val REFERENCE = "reference"
    const val DOC_TYPE = "doc_type"
}
