package com.synovex.mobile.data.remote

import android.content.ContentResolver
import android.net.Uri

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * RequestBody that streams a SAF content:// URI through ContentResolver into the HTTP sink,
 * without loading the file into memory.
 *
 * [length] is reported as the body's content length.
 */
class SafFileRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: String,
    private val length: Long,
    private val mediaType: MediaType?,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = length

    override fun writeTo(sink: BufferedSink) {
        contentResolver.openInputStream(Uri.parse(uri))?.use { input ->
            sink.writeAll(input.source())
        }
    }
}
