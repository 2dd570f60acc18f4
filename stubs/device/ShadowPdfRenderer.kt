/*
 * Stand-in for the phone's PDF renderer: Robolectric has no native PDFium, so PdfRenderer and its
 * pages are shadowed here and drawn by PDFBox, a served PDF library. Listed in
 * robolectric.properties; the app's code calls PdfRenderer as on a phone.
 */
package com.synovex.stub.device

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    lateinit var realRenderer: PdfRenderer
    lateinit var document: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val stream = FileInputStream(input.fileDescriptor)
        stream.channel.position(0)
        document = runCatching { Loader.loadPDF(stream.readBytes()) }.getOrElse { throw IOException("not a PDF", it) }
    }

    @Implementation
    fun getPageCount(): Int = document.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page =
        Shadow.newInstance(PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType), arrayOf(realRenderer, index))

    @Implementation
    fun close() = document.close()

}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var renderer: ShadowPdfRenderer
    private var index = 0

    @Implementation
    protected fun __constructor__(owner: PdfRenderer, index: Int) {
        renderer = Shadow.extract(owner)
        this.index = index
    }

    @Implementation
    fun getIndex() = index

    @Implementation
    fun getWidth() = renderer.document.getPage(index).mediaBox.width.toInt()

    @Implementation
    fun getHeight() = renderer.document.getPage(index).mediaBox.height.toInt()

    /** Draws the page scaled to fill [bitmap]. */
    @Implementation
    fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
        val image = PDFRenderer(renderer.document).renderImage(index, bitmap.width / getWidth().toFloat())
        val width = minOf(bitmap.width, image.width)
        val height = minOf(bitmap.height, image.height)
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height)
    }

    @Implementation
    fun close() = Unit
}
