package com.synovex.mobile.ui.search

/**
 * matches() requires the whole string to fit, but it checks shape only, so impossible months or
 * days still count.
 */
internal val DATE_RE = Regex("""\d{4}-\d{2}-\d{2}""")
