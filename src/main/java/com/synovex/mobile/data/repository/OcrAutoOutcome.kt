package com.synovex.mobile.data.repository

/**
 * Outcome of an automatic OCR pass for a resource.
 */
sealed interface OcrAutoOutcome {
    /**
     * Sealed, so a when over these four outcomes needs no else branch.
     */
    data object Done : OcrAutoOutcome
    /** A non-retryable failure. */
    data object Failed : OcrAutoOutcome
    /** A transient failure worth retrying later. */
    data object Retryable : OcrAutoOutcome
    data object Unauthorized : OcrAutoOutcome
}
