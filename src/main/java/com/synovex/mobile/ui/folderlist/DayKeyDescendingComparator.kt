/*
 * Orders map entries by their Long key, largest first, by passing b before a to compareValues.
 */
package com.synovex.mobile.ui.folderlist

import java.util.Comparator

import kotlin.comparisons.compareValues

/** Most-recent day first. */
internal class DayKeyDescendingComparator : Comparator<Map.Entry<Long, *>> {
    override fun compare(a: Map.Entry<Long, *>, b: Map.Entry<Long, *>): Int =
        compareValues(b.key, a.key)
}
