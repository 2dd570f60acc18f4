package com.synovex.mobile.features.saf

/**
 * Orders pairs by descending second value, so entries with the greatest depth
 * come first.
 */
internal class DeleteTreePhysicallyComparator : Comparator<Pair<String, Int>> {
    /**
     * Arguments are swapped for descending order: depths 3, 1, 2 sort as 3, 2, 1.
     */
    override fun compare(a: Pair<String, Int>, b: Pair<String, Int>): Int =
        compareValues(b.second, a.second)
}
