/*
 * The phone's answers to the app's requests for a folder (the system tree picker) and a photo
 * (the system camera), as a person would give them. Used by the tests.
 */
package com.synovex.stub.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf

object PhonePicker {
    /** A folder of the phone's storage, made with [files] (name to bytes) in it. */
    fun folder(name: String, files: Map<String, ByteArray> = emptyMap()): File =
        File(LocalDocumentsProvider.root, name).apply {
            mkdirs()
            files.forEach { (file, bytes) -> File(this, file).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
        }

    /** Answers the tree picker the app just opened with the tree of [folder]. */
    fun pickTree(activity: Activity, folder: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val tree = DocumentsContract.buildTreeDocumentUri(LocalDocumentsProvider.AUTHORITY, folder.relativeTo(LocalDocumentsProvider.root).path)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(tree))
    }

    /** Answers the camera the app just opened with [jpeg] written where the app asked. */
    fun takePhoto(activity: Activity, jpeg: ByteArray) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write(jpeg) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }
}
