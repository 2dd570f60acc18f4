package com.synovex.mobile.data.repository

/**
 * Outcome of uploading a file's bytes.
 */
sealed interface BytesUploadOutcome {
    data object Done : BytesUploadOutcome
    /** A non-retryable failure. */
    data object Failed : BytesUploadOutcome
    /** A transient failure worth retrying later. */
    data object Retryable : BytesUploadOutcome
    data object Unauthorized : BytesUploadOutcome
}
