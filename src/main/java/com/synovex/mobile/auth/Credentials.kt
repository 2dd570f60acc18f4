package com.synovex.mobile.auth

/** The username and password saved for signing in again when the session expires. */
data class Credentials(val username: String, val password: String)
