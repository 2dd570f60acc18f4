package com.synovex.mobile.ui.share

/**
 * Accepts either the raw 32-hex share token pasted on its own, or a share URL
 * containing it (`…/s/<token>`, `…/share/<token>`, `…/shares/links/<token>`).
 *
 * The URL form is searched anywhere in the string, so text around a pasted URL is tolerated.
 */
object ShareLinkParser {
    private val HEX32 = Regex("^[0-9a-f]{32}$")

    // Same as HEX32 but also accepts uppercase hex digits.
    private val HEX32_LOOSE = Regex("^[0-9a-fA-F]{32}$")

    // Token inside a URL path; `find` returns the original text, so the matched
    // group is lowercased separately.
    private val IN_URL = Regex("(?:shares/links|/share|/s)[:/]([0-9a-fA-F]{32})(?![0-9a-fA-F])")

    /**
     * @return the 32-hex token, always lowercased, or null when the input doesn't contain one.
     */
    fun extractToken(input: String): String? {
        // Trimming lets a pasted token with surrounding spaces or newlines still match the
        // anchored patterns.
        val trimmed = input.trim()
        if (trimmed.isEmpty()) return null
        val lower = trimmed.lowercase()
        if (HEX32.matches(lower)) return lower
        if (HEX32_LOOSE.matches(trimmed)) return lower
        // The lookahead stops a longer hex run from being cut down to a 32-digit token; ':' is
        // accepted as separator too.
        return IN_URL.find(trimmed)?.groupValues?.get(1)?.lowercase()
    }

    /** The shareable URL for a minted link token. */
    fun shareUrl(token: String): String = "synovex://share/$token"
}
