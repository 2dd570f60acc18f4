package com.synovex.mobile.ui.auth

/** UI state for the login screen. */
data class LoginUiState(
  val isSubmitting: Boolean = false,
  val error: String? = null,
)
