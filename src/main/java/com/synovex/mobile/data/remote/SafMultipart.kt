package com.synovex.mobile.data.remote

import android.content.ContentResolver

import okhttp3.MediaType
import okhttp3.MultipartBody

/**
 * Multipart "file" part for a file streamed directly from a SAF URI through the ContentResolver
 * via [SafFileRequestBody].
 *
 * [size] is used as the part's content length.
 */
fun ContentResolver.safFilePart(
    uri: String,
    name: String,
    size: Long,
    mediaType: MediaType?,
): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        "file",
        name,
        SafFileRequestBody(this, uri, size, mediaType),
    )
