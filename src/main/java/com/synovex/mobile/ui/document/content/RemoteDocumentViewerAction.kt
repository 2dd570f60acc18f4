/*
 * Wraps a file, the viewer's state holders, a coroutine scope and a view model into a no-argument
 * function object, so the viewer action can be passed around as a value and run later.
 */
package com.synovex.mobile.ui.document.content

import androidx.compose.runtime.MutableState
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.ui.document.RemoteContentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the MutableState objects themselves, not their values, so each invoke sees whatever they
 * contain at call time.
 */
class RemoteDocumentViewerAction(
    private val consented: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val loadError: MutableState<Throwable?>,
    private val viewModel: RemoteContentViewModel,
    private val file: FileEntity,
    private val bytes: MutableState<ByteArray?>,
) : () -> Unit {
    // Hands the captured viewer state on to the viewer's action handler.
    override fun invoke() {
        return onRemoteDocumentViewerAction(consented, scope, loading, loadError, viewModel, file, bytes)
    }
}
