/*
 * Cleans up the temporary PDF file held in Compose state when the owning disposable effect leaves
 * composition.
 */
package com.synovex.mobile.ui.document.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File

class RemotePdfViewerOnDispose(
    private val scope: DisposableEffectScope,
    private val tmpFile: MutableState<File?>,
) : DisposableEffectResult {
    // Clears the temporary PDF and deletes it on the IO dispatcher, ignoring failures.
    override fun dispose() {
        val file = tmpFile.value
        // The state is cleared before the delete, so a second dispose finds null and does nothing.
        tmpFile.value = null
        if (file != null) {
            runCatching {
                // runBlocking holds the calling thread until the IO delete returns; a false result
                // from delete is ignored.
                runBlocking(Dispatchers.IO) { file.delete() }
            }
        }
    }
}
