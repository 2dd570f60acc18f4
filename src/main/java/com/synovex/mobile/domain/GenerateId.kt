/*
 * Makes random resource ids from 16 bytes drawn from one shared SecureRandom. Each byte is written
 * as two lowercase hex digits, giving 32 characters.
 */
package com.synovex.mobile.domain

import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resource ids: 32 lowercase hex chars, cryptographically random.
 */
@Singleton
class GenerateId @Inject constructor() {
    private val random = SecureRandom()

    fun newResourceId(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.joinToString(separator = "") { "%02x".format(it.toInt() and 0xff) }
    }
}
