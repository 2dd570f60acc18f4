package com.synovex.mobile.ui.review

import com.synovex.mobile.data.local.entity.FileEntity

/**
 * Puts file first and drops any other card with the same resourceId.
 */
fun reinsertHead(cards: List<FileEntity>, file: FileEntity): List<FileEntity> =
    listOf(file) + cards.filterNot { it.resourceId == file.resourceId }
