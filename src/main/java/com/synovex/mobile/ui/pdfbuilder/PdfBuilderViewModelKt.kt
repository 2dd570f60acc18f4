package com.synovex.mobile.ui.pdfbuilder

import com.synovex.mobile.data.repository.SaveFileInput

/**
 * Builds the repository record for a generated PDF; size is the byte count passed in.
 */
fun pdfSaveFileInput(
    uri: String,
    name: String,
    bytes: Long,
    now: Long,
): SaveFileInput =
    SaveFileInput(
        uri = uri,
        name = name,
        extension = "pdf",
        size = bytes,
        mimeType = "application/pdf",
        dateCreated = now,
        isDirectory = false,
        accountId = "local",
        isOriginalValid = true,
    )
