/*
 * Asks the view model to make a file available offline and records a successful request in Compose
 * state.
 */
package com.synovex.mobile.ui.document.content

import androidx.compose.runtime.MutableState
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.document.RemoteContentViewModel

internal suspend fun requestOfflineCopy(
    model: RemoteContentViewModel,
    file: FileEntity,
    offlineRequested: MutableState<Boolean>,
) {
    // A false result leaves the flag as it was, so an earlier success is never reset.
    if (model.requestOffline(file.resourceId)) {
        offlineRequested.value = true
    }
}
