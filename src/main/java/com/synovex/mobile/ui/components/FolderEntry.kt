/*
 * Pairs a folder entity with an integer depth value.
 */
package com.synovex.mobile.ui.components

import com.synovex.mobile.data.local.entity.FolderEntity

data class FolderEntry(val folder: FolderEntity, val depth: Int)
