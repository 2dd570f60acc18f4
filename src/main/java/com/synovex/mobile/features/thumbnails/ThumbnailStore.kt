package com.synovex.mobile.features.thumbnails

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.ui.components.categoryValue
import com.synovex.mobile.ui.document.content.DocumentContent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Lazy, on-disk thumbnail cache for image and PDF files.
 *
 * Files live in `<filesDir>/thumbnails/`, either at the un-versioned `<resourceId>.webp` or,
 * when version metadata is known, at `<resourceId>_<lastModified>_<size>.webp`. Staleness is
 * detected by comparing the file mtime to the entity's `lastModified`.
 *
 * Bitmaps are decoded with `BitmapFactory.Options.inSampleSize` from the document bounds
 * so a full-resolution source bitmap is never loaded onto the heap.
 *
 * Concurrency: each resourceId renders under its own [Mutex] so two requests for the same
 * thumbnail don't render twice. The mutex entry is removed from [locks] once the request is done.
 */
@Singleton
class ThumbnailStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    internal val maxEdgePx: Int = MAX_EDGE_PX
    @Suppress("MemberVisibilityCanBePrivate")
    internal val webpQuality: Int = WEBP_QUALITY

    private val locks = ConcurrentHashMap<String, Mutex>()

    private val dir: File
        get() {
            val d = File(context.filesDir, THUMBNAIL_DIR)
            // Every access to dir recreates the directory if it has been removed.
            if (!d.exists()) d.mkdirs()
            return d
        }

    /** On-disk cache file for [resourceId] at the un-versioned path `<resourceId>.webp`. */
    internal fun thumbnailFile(resourceId: String): File =
        File(dir, "$resourceId.webp")

    /**
     * On-disk cache file for [resourceId] at a specific source version. With [lastModified] and
     * [size] supplied the path is `<resourceId>_<lastModified>_<size>.webp`, so a change in either
     * maps to a new cache key; otherwise the un-versioned path is used.
     */
    internal fun thumbnailFile(resourceId: String, lastModified: Long?, size: Long?): File =
        if (lastModified == null || size == null) thumbnailFile(resourceId)
        else File(dir, "${resourceId}_${lastModified}_$size.webp")

    /** Number of per-resource mutexes currently held in [locks]. */
    internal fun lockCount(): Int = locks.size

    /**
     * Returns the cached thumbnail file for [file], generating + caching it on demand. Returns
     * `null` for kinds without a thumbnail (anything other than IMAGE/PDF), for files with a null
     * `uri`, and if the source could not be decoded or written.
     */
    suspend fun ensure(file: FileEntity): File? {
        val uri = file.uri ?: return null
        val category = file.categoryValue()
        if (category != FileCategory.IMAGE && category != FileCategory.PDF) return null

        val target = thumbnailFile(file.resourceId, file.lastModified, file.size)
        // This fast path takes no lock. A render happens only after the checks inside the lock
        // also fail.
        if (isUpToDate(target, file.lastModified)) return target
        // A current thumbnail at the un-versioned path is accepted as well.
        val legacy = thumbnailFile(file.resourceId)
        // When version metadata is known, an up-to-date un-versioned file is still served.
        // pruneSiblings removes it after the next successful render.
        if (legacy != target && isUpToDate(legacy, file.lastModified)) return legacy

        // ConcurrentHashMap's getOrPut keeps whichever Mutex was stored first, so concurrent
        // callers for one resourceId share the same instance.
        val mutex = locks.getOrPut(file.resourceId) { Mutex() }
        return try {
            mutex.withLock {
                // Re-check inside the lock so concurrent requests collapse to a single render.
                if (isUpToDate(target, file.lastModified)) return@withLock target
                if (legacy != target && isUpToDate(legacy, file.lastModified)) return@withLock legacy
                // Pruning runs only after a successful write, so a failed render never deletes the
                // last usable thumbnail.
                generateInto(context.contentResolver, uri, category, target)
                    ?.also { pruneSiblings(file.resourceId, it) }
            }
        } finally {
            // Free the lock object once we're done so the map can't grow without bound.
            // Concurrent waiters retain their own reference to the Mutex instance and will
            // still serialise correctly.
            locks.remove(file.resourceId, mutex)
        }
    }

    /**
     * Drops the disk thumbnail(s) for [resourceId]. Best-effort: a missing file is fine.
     */
    fun delete(resourceId: String) {
        // Listing or deletion errors are swallowed, so delete never throws.
        runCatching {
            // Covers the un-versioned `<resourceId>.webp`, the versioned
            // `<resourceId>_<mtime>_<size>.webp` siblings, and stray `.tmp` partials.
            dir.listFiles { f -> isOwnedThumb(resourceId, f.name) }
                ?.forEach { it.delete() }
        }
    }

    /**
     * Decodes [bytes] and writes them as a WebP thumbnail for [resourceId] at the given version,
     * pruning other cached versions. Returns the cached file, or null if [bytes] isn't a decodable
     * image or the write failed.
     */
    suspend fun putRemote(resourceId: String, version: Long?, sizeBytes: Long?, bytes: ByteArray): File? =
        withContext(Dispatchers.IO) {
            val source = runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull()
                ?: return@withContext null
            try {
                val target = thumbnailFile(resourceId, version, sizeBytes)
                // The versioned name already encodes version and size, so existence and non-zero
                // length are enough here.
                if (isUpToDate(target, null)) return@withContext target
                // The temp file sits beside the target in the same directory, so the rename never
                // crosses filesystems.
                val tmp = File(target.parentFile, "${target.name}.tmp")
                try {
                    dir.mkdirs()
                    val written = FileOutputStream(tmp).use { stream ->
                        source.compress(Bitmap.CompressFormat.WEBP, WEBP_QUALITY, stream)
                    }
                    if (written && tmp.renameTo(target)) {
                        pruneSiblings(resourceId, target)
                        target
                    } else {
                        runCatching { tmp.delete() }
                        null
                    }
                } catch (t: Exception) {
                    Timber.w(t, "remote thumbnail write failed")
                    runCatching { tmp.delete() }
                    null
                }
            } finally {
                // The decoded source is recycled on every path, including an early return for an
                // already cached target.
                source.recycle()
            }
        }

    /**
     * Returns a cached thumbnail for [resourceId] at the given version (or the un-versioned one)
     * without decoding anything, or null if none is on disk yet.
     */
    fun cachedRemote(resourceId: String, version: Long?, sizeBytes: Long?): File? {
        val target = thumbnailFile(resourceId, version, sizeBytes)
        // Same rule as putRemote: presence of a non-empty file is enough, since the version is in
        // the name.
        if (isUpToDate(target, null)) return target
        val legacy = thumbnailFile(resourceId)
        return if (legacy != target && isUpToDate(legacy, null)) legacy else null
    }

    private fun pruneSiblings(resourceId: String, keep: File) {
        dir.listFiles { f -> f != keep && isOwnedThumb(resourceId, f.name) }
            ?.forEach { runCatching { it.delete() } }
    }

    /** True for any thumbnail file we own for [resourceId] (un-versioned, versioned, or tmp). */
    private fun isOwnedThumb(resourceId: String, name: String): Boolean =
        name.startsWith(resourceId) &&
            name.substring(resourceId.length).matches(OWNED_SUFFIX)

    internal fun isUpToDate(target: File, lastModified: Long?): Boolean {
        // A zero-length file counts as missing, so an empty leftover is regenerated rather than
        // served.
        if (!target.isFile || target.length() == 0L) return false
        // Without a recorded mtime freshness can't be verified; trust the cached entry.
        if (lastModified == null) return true
        // The file's mtime must be at or after the source's lastModified. A thumbnail written at
        // 1000 for a source changed at 1200 counts as stale.
        return target.lastModified() >= lastModified
    }

    /**
     * Renders the first page (PDF) or the bitmap body (image) to [target]. Returns the file
     * on success, `null` on failure so callers can render "no preview" without exceptions.
     */
    internal suspend fun generateInto(
        resolver: ContentResolver,
        uri: String,
        category: FileCategory,
        target: File,
    ): File? = withContext(Dispatchers.IO) {
        // ensure passes only IMAGE or PDF, so the else branch yields null without rendering.
        val thumbnail = when (category) {
            FileCategory.IMAGE -> decodeImage(resolver, uri)
            FileCategory.PDF -> renderPdfPage(resolver, uri)
            else -> null
        } ?: return@withContext null

        // Write to a temp file and rename so a half-written .webp is never observed;
        // the temp file is removed when the write fails.
        val tmp = File(target.parentFile, "${target.name}.tmp")
        try {
            // The mkdirs result is ignored. The value of this block is the compress result.
            val written = dir.mkdirs().let {
                FileOutputStream(tmp).use { stream ->
                    thumbnail.compress(Bitmap.CompressFormat.WEBP, WEBP_QUALITY, stream)
                }
            }
            // Any existing target, stale or empty, is removed before the rename so the new file
            // takes its name.
            if (written && target.exists()) target.delete()
            if (written && tmp.renameTo(target)) {
                target
            } else {
                runCatching { tmp.delete() }
                null
            }
        } catch (t: Exception) {
            Timber.w(t, "thumbnail write failed for $uri")
            runCatching { tmp.delete() }
            null
        } finally {
            thumbnail.recycle()
        }
    }

    private fun decodeImage(resolver: ContentResolver, uri: String): Bitmap? {
        // Two-pass decode: first read just the bounds, then compute an inSampleSize that
        // gets us within MAX_EDGE_PX.
        val boundsStream = runCatching { DocumentContent.openInputStream(resolver, uri) }
            .getOrNull() ?: return null
        return try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            boundsStream.use { stream -> BitmapFactory.decodeStream(stream, null, options) }
            // outWidth and outHeight are -1 when the bounds can't be read. inSampleSizeFor returns
            // 1 for them, and the next line rejects them.
            val sampleSize = inSampleSizeFor(options.outWidth, options.outHeight)
            if (options.outWidth <= 0 || options.outHeight <= 0) return null

            val bodyStream = DocumentContent.openInputStream(resolver, uri) ?: return null
            bodyStream.use { stream ->
                val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                BitmapFactory.decodeStream(stream, null, decodeOptions)
            }
        } catch (t: Exception) {
            Timber.w(t, "thumbnail decode failed for $uri")
            null
        }
    }

    /**
     * Powers of two only. For 4000x3000 it tries 1, 2, 4 and 8, and stops at 8, giving 500x375.
     */
    internal fun inSampleSizeFor(width: Int, height: Int): Int {
        if (width <= 0 || height <= 0) return 1
        var sample = 1
        // Double the sample size until both edges fit within MAX_EDGE_PX.
        while ((width / sample) > MAX_EDGE_PX || (height / sample) > MAX_EDGE_PX) {
            sample *= 2
        }
        return sample
    }

    private fun renderPdfPage(resolver: ContentResolver, uri: String): Bitmap? {
        // PdfRenderer requires a seekable file descriptor.
        val descriptor = DocumentContent.openFileDescriptor(resolver, uri) ?: return null
        var renderer: PdfRenderer? = null
        return try {
            renderer = PdfRenderer(descriptor)
            // An empty PDF yields null. The finally blocks still close the renderer and the
            // descriptor.
            if (renderer.pageCount < 1) return null
            val page = renderer.openPage(0)
            try {
                val edge = MAX_EDGE_PX.toFloat()
                // Fits the larger edge to MAX_EDGE_PX and never upscales. A 1024x2048 page gives
                // scale 0.25 and a 256x512 bitmap.
                val scale = minOf(edge / page.width, edge / page.height).coerceAtMost(1f)
                // coerceAtLeast(1) keeps a very thin page from producing a zero dimension, which
                // Bitmap.createBitmap rejects.
                val width = (page.width * scale).toInt().coerceAtLeast(1)
                val height = (page.height * scale).toInt().coerceAtLeast(1)
                // PdfRenderer.Page.render needs an ARGB_8888 bitmap.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            } finally {
                // The page is closed here before the outer finally closes the renderer.
                page.close()
            }
        } catch (t: Exception) {
            Timber.w(t, "thumbnail pdf render failed for $uri")
            null
        } finally {
            // The renderer is closed before its descriptor. Each close is wrapped so that one
            // failing still lets the other run.
            runCatching { renderer?.close() }
            runCatching { descriptor.close() }
        }
    }

    private companion object {
        /** Largest edge (px) for a generated thumbnail. */
        const val MAX_EDGE_PX = 512
        /** WebP quality of the cached file. */
        const val WEBP_QUALITY = 80
        const val THUMBNAIL_DIR = "thumbnails"
        /** What follows the resource id in an owned file's name: `.webp`, `_<mtime>_<size>.webp`, either `.tmp`. */
        val OWNED_SUFFIX = Regex("(_-?\\d+_-?\\d+)?\\.webp(\\.tmp)?")
    }
}
