package com.synovex.mobile.features.saf

/**
 * Restores the tree rooted at [folderResourceId] in the local trash store plus
 * the folder itself. Clears `trashedAt` on every file / subfolder that was
 * captured in [tree] and on the root folder passed in. For each resource with
 * a pending CREATE operation in the outbox, enqueues a RESTORE.
 */
internal suspend fun restoreTree(
    tree: FolderDeleter.FolderTree,
    deleter: FolderDeleter,
    now: Long,
    folderResourceId: String,
) {
    for (file in tree.files) {
        deleter.fileRepository.clearTrashed(file.resourceId, now)
        // Files check a file CREATE only, while the folder checks below accept any type.
        if (deleter.outboxRepository.hasCreateOperation(file.resourceId)) {
            deleter.outboxRepository.enqueueRestoreResource(file.resourceId, "file")
        }
    }
    for (subfolder in tree.folders) {
        deleter.folderRepository.clearTrashed(subfolder.resourceId, now)
        if (deleter.outboxRepository.hasCreateOperationAnyType(subfolder.resourceId)) {
            deleter.outboxRepository.enqueueRestoreResource(subfolder.resourceId, "folder")
        }
    }
    // The root is cleared after its subtree. A RESTORE is enqueued only while a CREATE is pending.
    deleter.folderRepository.clearTrashed(folderResourceId, now)
    if (deleter.outboxRepository.hasCreateOperationAnyType(folderResourceId)) {
        deleter.outboxRepository.enqueueRestoreResource(folderResourceId, "folder")
    }
}
