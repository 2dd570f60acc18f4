/*
 * A closed set of singleton outcomes that a when can match exhaustively; no case carries data.
 */
package com.synovex.mobile.data.repository

sealed interface DownloadOutcome {
    data object Done : DownloadOutcome
    data object Unauthorized : DownloadOutcome
    data object Retryable : DownloadOutcome
    data object Failed : DownloadOutcome
    data object NoContent : DownloadOutcome
    data object NoLocalFolder : DownloadOutcome
}
