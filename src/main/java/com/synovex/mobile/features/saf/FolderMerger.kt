package com.synovex.mobile.features.saf

import android.content.Context
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Merges folders through the folder, file and SAF helpers it is built with. Nothing in the app
 * asks for a merge yet, so it has no operation of its own.
 */
class FolderMerger @Inject constructor(
    @ApplicationContext private val context: Context,
    private val folderRepository: FolderRepository,
    private val fileRepository: FileRepository,
    private val fileMover: FileMover,
    private val folderDeleter: FolderDeleter,
    private val safFolderCreator: SafFolderCreator,
)
