/*
 * Runs a camera scan session. It grants the camera permission through Robolectric's shadows and
 * feeds photos in through PhonePicker. It then keeps, reorders, deletes and exports pages. The
 * session must survive leaving and reopening the scan screen, and exporting or abandoning it
 * starts a fresh one. The PDF saved in the default root is opened with PDFBox to count its pages.
 */
package com.synovex.mobile.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.synovex.stub.device.PhonePicker
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scanning pages with the camera into a session that becomes one PDF in the default root. */
@RunWith(RobolectricTestRunner::class)
class ScanTest : AppTest() {

    /**
     * A blank 40 by 60 bitmap, compressed as JPEG at quality 90, serves as the photo for every
     * page.
     */
    private fun jpeg(): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    private fun openScan() {
        compose.onNodeWithContentDescription("Create").performClick()
        app.tap("Scan to PDF")
    }

    private fun takePage() {
        app.tap("Take a photo")
        // The photo bytes are handed to the activity as the camera result.
        PhonePicker.takePhoto(compose.activity, jpeg())
        app.tap("Keep this page")
    }

    @Test
    fun pagesAreTakenKeptAcrossVisitsReorderedDeletedAndExportedOrAbandoned() {
        val root = app.pickRoot("Documents", mapOf("a.txt" to "a".toByteArray()))
        app.waitFor("a.txt")
        openScan()
        app.waitFor("Allow the camera")
        app.tap("Allow the camera")
        // The app's request is read back from the shadow, so the same request code and permissions
        // are passed to onRequestPermissionsResult after granting.
        val request = shadowOf(compose.activity).lastRequestedPermission
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        takePage()
        app.waitFor("1 pages")
        // Going back and reopening must show the same single page, so the session is kept between
        // visits.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        openScan()
        app.waitFor("1 pages")

        app.tap("Add a page")
        app.tap("Take a photo")
        PhonePicker.takePhoto(compose.activity, jpeg())
        app.tap("Grey")
        app.tap("Keep this page")
        app.waitFor("2 pages")
        // Move up on the second row puts the grey page first, and Delete page on the first row
        // then removes it, leaving one page.
        compose.onAllNodesWithContentDescription("Move up")[1].performClick()
        compose.onAllNodesWithContentDescription("Delete page")[0].performClick()
        app.waitFor("1 pages")
        app.tap("Make the PDF")
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("Receipt")
        app.inDialog("Save").performClick()
        app.waitFor("Saved Receipt.pdf")
        assertEquals(1, Loader.loadPDF(File(root, "Receipt.pdf")).use { it.numberOfPages })

        // After export, a new photo counts as 1 pages, so the exported session was not carried on.
        takePage()
        app.waitFor("1 pages")
        app.tap("Abandon the scan")
        app.inDialog("Abandon").performClick()
        app.waitFor("Take a photo")
        // Abandoning returns to the empty session screen, where no link to the pages is left.
        app.gone("See the pages")
    }
}
