/*
 * Models how long temp-cache entries are kept, and converts each rule to and from its stored
 * string.
 */
package com.synovex.mobile.domain

/**
 * The temp-cache retention rule, stored as `all` or `last_months:N`.
 */
sealed interface RetentionRule {
    /** Keep everything. */
    data object KeepAll : RetentionRule
    /** Keep only the last [months] months. */
    data class LastMonths(val months: Int) : RetentionRule

    val stored: String
        get() = when (this) {
            KeepAll -> "all"
            is LastMonths -> "last_months:$months"
        }

    companion object {
        val OPTIONS: List<RetentionRule> = listOf(KeepAll, LastMonths(3), LastMonths(6), LastMonths(12))

        /**
         * Anything unreadable falls back to KeepAll: null, a missing prefix, a non-number or a
         * count of zero or less. For example, "last_months:6" gives LastMonths(6), and
         * "last_months:0" gives KeepAll.
         */
        fun parse(stored: String?): RetentionRule {
            if (stored == null || stored == "all") return KeepAll
            val months = stored.removePrefix("last_months:").toIntOrNull()
            return if (stored.startsWith("last_months:") && months != null && months > 0) {
                LastMonths(months)
            } else {
                KeepAll
            }
        }
    }
}
