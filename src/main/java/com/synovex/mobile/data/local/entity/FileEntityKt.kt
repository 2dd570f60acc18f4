@file:JvmName("FileEntityKt")

package com.synovex.mobile.data.local.entity

/**
 * Needs a uri, exists not 0 (null passes), and server content or bytesUploaded exactly 1.
 */
fun FileEntity.isReleasable(): Boolean =
    uri != null && exists != 0 && (hasContentServer or (bytesUploaded == 1))
