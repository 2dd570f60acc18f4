package com.synovex.mobile.ui.components

import com.synovex.mobile.features.thumbnails.RemotePreviewFetcher
import com.synovex.mobile.features.thumbnails.ThumbnailStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How composables reach the singleton thumbnail store and preview fetcher. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ThumbnailStoreEntryPoint {
    fun thumbnailStore(): ThumbnailStore
    fun remotePreviewFetcher(): RemotePreviewFetcher
}
