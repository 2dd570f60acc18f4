/*
 * Unit tests, run without Android, for pure helpers: share-link token extraction, retention rule
 * parsing, payload number normalisation and full-text query building. Each test feeds edge cases
 * straight to one helper and compares what it returns, with no state shared between tests.
 */
package com.synovex.mobile

import com.synovex.mobile.data.repository.buildFtsMatch
import com.synovex.mobile.data.repository.ftsWords
import com.synovex.mobile.domain.RetentionRule
import com.synovex.mobile.features.sync.normalizePayloadNumbers
import com.synovex.mobile.ui.share.ShareLinkParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The plain rules that the jobs rest on. */
class RulesTest {
    /**
     * A lowercase 32-character token; the first check expects extraction to trim surrounding
     * whitespace and lowercase an uppercased copy.
     */
    private val token = "0123456789abcdef0123456789abcdef"

    @Test
    fun shareLinkParserFindsTheTokenAloneOrInALink() {
        assertEquals(token, ShareLinkParser.extractToken("  ${token.uppercase()}\n"))
        assertEquals(token, ShareLinkParser.extractToken("see https://host/shares/links/$token please"))
        // shareUrl and extractToken must stay inverse, so any link shareUrl builds yields the same
        // token back.
        assertEquals(token, ShareLinkParser.extractToken(ShareLinkParser.shareUrl(token)))
        // A colon before the token is accepted like a slash, while one extra character after the
        // token or a path outside the share forms gives null, so the match is bounded at both
        // ends.
        assertEquals(token, ShareLinkParser.extractToken("https://host/s:$token"))
        assertNull(ShareLinkParser.extractToken("https://host/s/${token}0"))
        assertNull(ShareLinkParser.extractToken("https://host/files/$token"))
        // Blank input gives null, not an empty token.
        assertNull(ShareLinkParser.extractToken(" "))
    }

    @Test
    fun retentionRuleParsesWhatItStores() {
        // Round trip over every option: parse(stored) must return the same rule, or a saved
        // setting would not read back.
        for (rule in RetentionRule.OPTIONS) assertEquals(rule, RetentionRule.parse(rule.stored))
        // Null, a bare number, a zero month count and a non-number all fall back to KeepAll rather
        // than throwing.
        assertEquals(RetentionRule.KeepAll, RetentionRule.parse(null))
        assertEquals(RetentionRule.KeepAll, RetentionRule.parse("6"))
        assertEquals(RetentionRule.KeepAll, RetentionRule.parse("last_months:0"))
        assertEquals(RetentionRule.KeepAll, RetentionRule.parse("last_months:x"))
    }

    @Test
    fun payloadNumbersBecomeLongsWhenWhole() {
        // Whole doubles and floats become Long, for example 7.0 to 7L and 1024f to 1024L, inside
        // nested maps and lists too; 0.5, 2.5, strings and NaN pass through unchanged.
        val payload = mapOf(
            "classId" to 7.0,
            "ratio" to 0.5,
            "nested" to mapOf("size" to 1024f, "list" to listOf(2.0, 2.5, "x")),
            "nan" to Double.NaN,
        )
        val out = normalizePayloadNumbers(payload)
        assertEquals(7L, out["classId"])
        assertEquals(0.5, out["ratio"])
        assertEquals(mapOf("size" to 1024L, "list" to listOf(2L, 2.5, "x")), out["nested"])
        // NaN is not whole, so it stays a Double; JUnit's delta comparison counts NaN as equal to
        // NaN.
        assertEquals(Double.NaN, out["nan"] as Double, 0.0)
    }

    @Test
    fun searchTermsAreQuotedShortOnesDroppedAndFiveKept() {
        // Each word becomes a double-quoted phrase joined by OR, an inner quote is doubled, and
        // the one-letter "c" is dropped.
        assertEquals("\"say\" OR \"\"\"hi\"\"\" OR \"ab\"", buildFtsMatch("say \"hi\" ab c"))
        // When every word is too short, no query is built and the result is null.
        assertNull(buildFtsMatch("a b c"))
        assertEquals(5, buildFtsMatch("aa bb cc dd ee ff")!!.split(" OR ").size)
        // The repeated "100%" comes out once with % escaped as \%, and "to" is left out.
        assertEquals(listOf("100\\%", "bill"), ftsWords("100% bill 100% to"))
        assertEquals(5, ftsWords("one two three four five six").size)
    }
}
