/*
 * Scans a gallery image instead of a camera frame. The base processor is given no detector;
 * initDetector later builds a regressor page detector from the app assets. The hooks supply the
 * bitmap through the injected loader and an orientation from the fixed rotation. They detect the
 * page with an identity matrix and save bitmaps as full-quality JPEG.
 */
package app.docgen

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.annotation.StringRes
import com.dropbox.core.docscanner_new.DetectorType
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.Image
import com.dropbox.core.docscanner_new.ImageOrientation
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.R
import com.dropbox.core.docscanner_new.ScanSession
import kotlinx.coroutines.CoroutineDispatcher
import io.Closeables
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A scan job that detects the page on a bitmap loaded from a URI.
 */
class ImageUriScanJob(
    private val imageUri: Uri,
    private val getBitmapFromUri: (Uri) -> Bitmap,
    private val rotationDegrees: Int,
    scannerSession: ScanSession,
    enhancement: EnhancementSettings,
    onProcessScanResult: (processImageSuccess: Boolean, timeSpentMs: Long) -> Unit,
    ioDispatcher: CoroutineDispatcher,
    private val assetManager: AssetManager,
    pageIdToReplace: Long?,
) : AbstractScanProcessor(
    scannerSession = scannerSession,
    pageDetectorValue = null,
    enhancement = enhancement,
    onProcessScanResult = onProcessScanResult,
    ioDispatcher = ioDispatcher,
    documentId = pageIdToReplace
) {

    /**
     * checkNotNull throws IllegalStateException unless initDetector has run, because the base
     * receives a null detector. The identity Matrix applies no extra transform.
     */
    override fun detectPage(image: Image): Quadrilateral {
        return checkNotNull(pageDetectorValue).detect(image, Matrix())
    }

    /**
     * Each call builds a new regressor detector from the assets and replaces the current one.
     */
    override fun initDetector() {
        pageDetectorValue = PageDetector.Builder().apply {
            setAssetManager(assetManager)
            setDetectorType(DetectorType.REGRESSOR)
        }.build()
    }

    /**
     * The rotation is passed through as given, for example 90 for an image rotated a quarter turn.
     */
    override fun createOptions(): ImageOrientation {
        return ImageOrientation.ImageOrientationBuilder()
            .setRotation(rotationDegrees)
            .build()
    }

    @get:StringRes
    override val progressTitleRes: Int get() =
        R.string.docscanner_page_capture_gallery_image_scan_task_progress_dialog_title

    /**
     * Loading is left to the injected function, so its failures propagate unchanged.
     */
    override fun loadBitmap(): Bitmap {
        return getBitmapFromUri(imageUri)
    }

    /**
     * Writes JPEG at quality 100 so the saved file can be decoded again.
     */
    @Throws(IOException::class)
    override fun saveBitmap(bitmap: Bitmap, file: File) {
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // Closing inside try lets a flush error on close go to the catch below.
            fos.close()
        } catch (e: IOException) {
            // The new IOException carries only this message and does not attach the original
            // exception as its cause.
            throw IOException("Failed to save bitmap to decodable file")
        } finally {
            // Closes the stream a second time on every path, including after a failed write.
            Closeables.closeQuietly(fos)
        }
    }

}
