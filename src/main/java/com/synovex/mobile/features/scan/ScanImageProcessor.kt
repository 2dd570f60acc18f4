package com.synovex.mobile.features.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/** Turns a camera capture into a scanned page: cropped, then rendered in colour, grey or high contrast. */
@Singleton
class ScanImageProcessor @Inject constructor() {
    enum class RenderMode(val stored: String) { COLOR("color"), GRAY("gray"), HIGH("high") }

    /**
     * Writes [source] cropped to [crop] (fractions of the width and height, 0 to 1) and rendered in
     * [mode] to [target] as JPEG.
     */
    fun process(source: File, target: File, crop: RectF, mode: RenderMode) {
        val image = BitmapFactory.decodeFile(source.path) ?: throw IOException("unreadable capture ${source.name}")
        val left = (crop.left.coerceIn(0f, 1f) * image.width).toInt()
        val top = (crop.top.coerceIn(0f, 1f) * image.height).toInt()
        val width = ((crop.right.coerceIn(0f, 1f) * image.width).toInt() - left).coerceAtLeast(1)
        val height = ((crop.bottom.coerceIn(0f, 1f) * image.height).toInt() - top).coerceAtLeast(1)
        val cropped = Bitmap.createBitmap(image, left, top, width, height)
        val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(page).drawBitmap(cropped, 0f, 0f, Paint().apply { colorFilter = filterFor(mode) })
        target.parentFile?.mkdirs()
        target.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        listOf(image, cropped, page).distinct().forEach { it.recycle() }
    }

    private fun filterFor(mode: RenderMode): ColorMatrixColorFilter? = when (mode) {
        RenderMode.COLOR -> null
        RenderMode.GRAY -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        // Grey, then the contrast pushed so paper turns white and ink black.
        RenderMode.HIGH -> ColorMatrixColorFilter(
            ColorMatrix().apply {
                setSaturation(0f)
                postConcat(ColorMatrix(floatArrayOf(3f, 0f, 0f, 0f, -255f, 0f, 3f, 0f, 0f, -255f, 0f, 0f, 3f, 0f, -255f, 0f, 0f, 0f, 1f, 0f)))
            },
        )
    }
}
