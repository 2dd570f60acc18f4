/*
 * Turns an ordered list of Page inputs into one PdfDocument and writes it to a stream. Each image
 * becomes one page, each page of an input PDF becomes one page, and each text note fills as many
 * pages as its lines need. Every page goes through the local page() helper, which numbers it,
 * paints it white and hands its canvas to a drawing step; bitmaps are centred and scaled by
 * drawFitted. The document is written only after every input has been laid out, and it is closed
 * in all cases.
 */
package com.synovex.mobile.ui.pdfbuilder

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject

/**
 * Lays out images, the pages of PDFs and text notes, in order, as the A4 pages of one PDF.
 * Images are decoded at a size fit for the page and scaled to fit it; PDF pages are rendered.
 */
class PdfBuilderEngine @Inject constructor() {
    sealed interface Page {
        data class Image(val uri: Uri) : Page
        data class Pdf(val uri: Uri) : Page
        data class Text(val text: String) : Page
    }

    /** Writes [pages] to [out]; returns how many PDF pages were written. Throws IOException on an unreadable input. */
    fun build(resolver: ContentResolver, pages: List<Page>, out: OutputStream): Int {
        val document = PdfDocument()
        var count = 0
        fun page(draw: (Canvas) -> Unit) {
            // Page numbers start at 1 through the pre-increment, so count ends equal to the number
            // of pages.
            val p = document.startPage(PdfDocument.PageInfo.Builder(WIDTH, HEIGHT, ++count).create())
            p.canvas.drawColor(Color.WHITE)
            draw(p.canvas)
            document.finishPage(p)
        }
        try {
            for (input in pages) when (input) {
                is Page.Image -> {
                    // A null decode, from a missing stream or an undecodable image, aborts the
                    // whole build with IOException.
                    val bitmap = decode(resolver, input.uri) ?: throw IOException("unreadable image ${input.uri}")
                    page { drawFitted(it, bitmap) }
                    bitmap.recycle()
                }
                is Page.Pdf -> {
                    // The renderer owns the descriptor and closes it when use ends.
                    val fd = resolver.openFileDescriptor(input.uri, "r") ?: throw IOException("unreadable PDF ${input.uri}")
                    PdfRenderer(fd).use { renderer ->
                        for (i in 0 until renderer.pageCount) renderer.openPage(i).use { src ->
                            val bitmap = Bitmap.createBitmap(src.width * 2, src.height * 2, Bitmap.Config.ARGB_8888)
                            // The bitmap starts transparent and the renderer draws on top of it,
                            // so the white fill keeps areas without a background white.
                            bitmap.eraseColor(Color.WHITE)
                            src.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                            page { drawFitted(it, bitmap) }
                            bitmap.recycle()
                        }
                    }
                }
                is Page.Text -> {
                    // Size in page units, the same units as WIDTH and HEIGHT.
                    val paint = TextPaint().apply { textSize = 12f; color = Color.BLACK; isAntiAlias = true }
                    // The wrap width is 595 - 72 = 523 units.
                    val layout = StaticLayout.Builder.obtain(input.text, 0, input.text.length, paint, WIDTH - 2 * MARGIN)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
                    var line = 0
                    // The do-while gives every note at least one page.
                    do {
                        val top = layout.getLineTop(line)
                        var last = line
                        // Takes lines while the block from this page's first line top to the next
                        // line's bottom fits in 842 - 72 = 770 units. The first line is always
                        // taken, even if it is taller. With 16-unit lines, a page holds 48 lines.
                        while (last + 1 < layout.lineCount && layout.getLineBottom(last + 1) - top <= HEIGHT - 2 * MARGIN) last++
                        page { canvas ->
                            canvas.save()
                            // Moves this page's first line up to the top margin.
                            canvas.translate(MARGIN.toFloat(), (MARGIN - top).toFloat())
                            // Given in layout coordinates after the translate, it hides the lines
                            // of earlier and later pages that the layout would otherwise draw.
                            canvas.clipRect(0, top, WIDTH - 2 * MARGIN, layout.getLineBottom(last))
                            layout.draw(canvas)
                            canvas.restore()
                        }
                        line = last + 1
                    } while (line < layout.lineCount)
                }
            }
            // If any input fails, the exception skips this call, so nothing reaches out.
            document.writeTo(out)
        } finally {
            document.close()
        }
        return count
    }

    /**
     * Makes two passes over the same uri: the first reads only the dimensions, and the second
     * decodes with a power-of-two sample size. Each pass opens a new stream because the first one
     * is consumed. Returns null when no stream opens or the bounds cannot be read.
     */
    private fun decode(resolver: ContentResolver, uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Halves while both sides would stay at least twice the page size. A 4000 by 6000 image
        // stops at sample 2, because 4000/4 = 1000 is below 1190, and decodes to 2000 by 3000.
        while (bounds.outWidth / (sample * 2) >= WIDTH * 2 && bounds.outHeight / (sample * 2) >= HEIGHT * 2) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun drawFitted(canvas: Canvas, bitmap: Bitmap) {
        // The smaller ratio keeps the whole bitmap inside the margins, and small images are scaled
        // up. A 2000 by 3000 bitmap gets min(0.2615, 0.2567) = 0.2567 and is drawn 513 by 770 at
        // left 41, top 36.
        val scale = minOf((WIDTH - 2f * MARGIN) / bitmap.width, (HEIGHT - 2f * MARGIN) / bitmap.height)
        val w = (bitmap.width * scale).toInt()
        val h = (bitmap.height * scale).toInt()
        val left = (WIDTH - w) / 2
        val top = (HEIGHT - h) / 2
        canvas.drawBitmap(bitmap, null, Rect(left, top, left + w, top + h), null)
    }

    private companion object {
        /**
         * Page size in PDF points.
         */
        const val WIDTH = 595
        const val HEIGHT = 842
        const val MARGIN = 36
    }
}
