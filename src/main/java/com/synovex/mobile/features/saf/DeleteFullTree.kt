package com.synovex.mobile.features.saf

import com.synovex.mobile.data.local.entity.FolderEntity

/**
 * Marks [entity] and its captured subtree [tree] as trashed at [now]
 * for the [FileDeleter.DeleteMode.FULL] strategy.
 */
internal suspend fun deleteFullTree(
    deleter: FolderDeleter,
    entity: FolderEntity,
    tree: FolderDeleter.FolderTree,
    now: Long,
) {
    // Keep this tree for restoreTree, which clears trashedAt only on entries captured in it.
    deleter.treeMarkTrashed(entity, tree, now)
}
