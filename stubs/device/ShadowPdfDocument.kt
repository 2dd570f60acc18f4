/*
 * Stand-in for the phone's PDF writer: Robolectric has no native PDF backend, so PdfDocument is
 * shadowed here. Each page is drawn on a bitmap of the page's size, and writeTo puts those
 * bitmaps into a PDF with PDFBox, a served PDF library. Listed in robolectric.properties.
 */
package com.synovex.stub.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import java.awt.image.BufferedImage
import java.io.OutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Bitmap>()

    @Implementation
    protected fun __constructor__() = Unit

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages += bitmap
        return Shadow.newInstance(PdfDocument.Page::class.java, arrayOf(Canvas::class.java, PdfDocument.PageInfo::class.java), arrayOf(Canvas(bitmap), info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun writeTo(out: OutputStream) {
        PDDocument().use { document ->
            for (bitmap in pages) {
                val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat())).also(document::addPage)
                val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
                val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, width, height, pixels, 0, width) }
                PDPageContentStream(document, page).use { it.drawImage(LosslessFactory.createFromImage(document, image), 0f, 0f) }
            }
            document.save(out)
        }
    }

    @Implementation
    fun close() = Unit
}
