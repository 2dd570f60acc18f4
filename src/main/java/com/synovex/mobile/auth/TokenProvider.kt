package com.synovex.mobile.auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holder for the current auth token, readable from any thread.
 */
@Singleton
class TokenProvider @Inject constructor() {
    /**
     * Volatile, so a write on one thread is visible to reads on other threads without locking.
     */
    @Volatile var current: String? = null
}
