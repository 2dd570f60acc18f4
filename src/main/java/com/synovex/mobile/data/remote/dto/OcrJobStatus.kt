/*
 * String constants for OCR job statuses, lower-case; TERMINAL groups DONE and FAILED.
 */
package com.synovex.mobile.data.remote.dto

/** OCR job statuses. */
object OcrJobStatus {
    const val QUEUED = "queued"
    const val PROCESSING = "processing"
    const val DONE = "done"
    const val FAILED = "failed"

    /** Terminal states. */
    val TERMINAL = setOf(DONE, FAILED)
}
