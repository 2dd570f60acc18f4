/*
 * Deletes each folder one at a time in list order, calling the FolderDeleter method that matches
 * mode and counting each Boolean result into counters the caller owns.
 */
package com.synovex.mobile.features.saf

import com.synovex.mobile.data.local.entity.FolderEntity
import kotlin.jvm.internal.Ref

/**
 * Sequentially applies [deleter] to [folders] using [mode], updating [succeeded] /
 * [failed] accordingly.
 */
internal suspend fun deleteFoldersInOrder(
    folders: List<FolderEntity>,
    mode: FileDeleter.DeleteMode,
    deleter: FolderDeleter,
    succeeded: Ref.IntRef,
    failed: Ref.IntRef,
) {
    for (f in folders) {
        val ok = when (mode) {
            FileDeleter.DeleteMode.LOCALLY -> deleter.deleteLocally(f)
            FileDeleter.DeleteMode.IN_CLOUD -> deleter.deleteInCloud(f)
            FileDeleter.DeleteMode.FULL -> deleter.deleteFull(f)
        }
        // Counters are only incremented, never reset, so totals add up across calls; an empty list
        // leaves both unchanged.
        if (ok) succeeded.element++ else failed.element++
    }
}
