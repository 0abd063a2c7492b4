/*
 * Feeds the scan pipeline from an encoded image held in memory. The bytes are decoded for page
 * detection and are also written unchanged as the saved original. The detector is the
 * AtomicReference's value read once at construction, or is built on first use from the asset
 * manager. A detector built here is kept only in this instance and is not stored back into the
 * reference.
 */
package app.docgen

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.Image
import com.dropbox.core.docscanner_new.ImageOrientation
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.R
import com.dropbox.core.docscanner_new.ScanSession
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import io.Closeables

class AssetScanProcessor(
    private val imageBuffer: ByteArray,
    scannerSession: ScanSession,
    pageDetector: AtomicReference<PageDetector?>,
    enhancement: EnhancementSettings,
    onProcessScanResult: (isSuccess: Boolean, scanResult: Long) -> Unit,
    ioDispatcher: CoroutineDispatcher,
    private val createForestStreamingPageDetector: (assetManager: AssetManager) -> PageDetector,
    private val assetManager: AssetManager,
    private val threadCount: Int,
    documentId: Long?,
) : AbstractScanProcessor(
    scannerSession, pageDetector.get(), enhancement, onProcessScanResult, ioDispatcher, documentId
) {

    override fun loadBitmap(): Bitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.size)

    override fun saveBitmap(bitmap: Bitmap, file: File) {
        val writer = try {
            RandomAccessFile(file, "rw")
        } catch (e: IOException) {
            throw IOException("Failed to save bitmap to decodable file")
        }

        try {
            // Writes the original encoded bytes rather than a re-encoding of the bitmap argument.
            // Open and write failures both become an IOException with the same message, and
            // closeQuietly closes the file either way.
            writer.channel.write(ByteBuffer.wrap(imageBuffer))
        } catch (e: IOException) {
            throw IOException("Failed to save bitmap to decodable file")
        } finally {
            Closeables.closeQuietly(writer)
        }
    }

    override fun initDetector() {
        // Builds the detector only when none was passed in, so a supplied detector is reused.
        if (pageDetectorValue == null) {
            pageDetectorValue = createForestStreamingPageDetector(assetManager)
        }
    }

    override fun createOptions() = ImageOrientation.ImageOrientationBuilder().run {
        setRotation(threadCount)
        build()
    }

    override fun detectPage(image: Image): Quadrilateral {
        return checkNotNull(pageDetectorValue).detect(image)
    }

    override val progressTitleRes: Int
        get() = R.string.docscanner_page_capture_camera_capture_scan_task_progress_dialog_title
}
