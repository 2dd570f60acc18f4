package com.synovex.mobile.features.saf

/** Counts broken down per outcome. */
data class ReleaseReport(val released: Int, val skipped: Int, val failed: Int)
