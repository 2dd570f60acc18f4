/*
 * Sorts file entities by getReferenceDate, largest first, by passing b before a to compareValues.
 */
package com.synovex.mobile.ui.folderlist

import com.synovex.mobile.data.local.getReferenceDate
import com.synovex.mobile.data.local.entity.FileEntity

import java.util.Comparator

import kotlin.comparisons.compareValues

/** Most-recent reference date first. */
internal class ReferenceDateDescendingComparator : Comparator<FileEntity> {
    override fun compare(a: FileEntity, b: FileEntity): Int =
        compareValues(b.getReferenceDate(), a.getReferenceDate())
}
