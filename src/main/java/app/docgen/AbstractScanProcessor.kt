/*
 * Turns one captured image into a page of a scan session. Subclasses supply the bitmap, how it is
 * saved, the page detector and the orientation; this class runs the shared pipeline around them.
 * startProcessing launches a coroutine that shows a non-cancelable progress dialog, runs the image
 * work on the IO dispatcher, then reports the result. The job, the dialog and the result value
 * live in fields so that cancelJob, dismissDialog and the back key can reach them. Success and
 * failure both end in onProcessScanResult, with the page detector closed on either path.
 */
package app.docgen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.system.BitmapSaver
import com.dropbox.common.android.ui.dialogs.TextProgressDialogFrag
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.Image
import com.dropbox.core.docscanner_new.ImageFile
import com.dropbox.core.docscanner_new.ImageOrientation
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.ScanSession
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result reported when processing fails before a page is stored, because processResult starts at
 * this value.
 */
private const val DEFAULT_VALUE: Long = -1

abstract class AbstractScanProcessor(
    private val scannerSession: ScanSession, protected var pageDetectorValue: PageDetector?,
    private val enhancement: EnhancementSettings, private val onProcessScanResult: (
        isSuccess: Boolean,
        scanResult: Long
    ) -> Unit,
    private val ioDispatcher: CoroutineDispatcher,
    private val documentId: Long?,
) {

    protected abstract fun loadBitmap(): Bitmap

    protected abstract fun saveBitmap(bitmap: Bitmap, file: File)

    /**
     * Must leave pageDetectorValue non-null, because createScaledImage runs right after it and
     * fails its checkNotNull otherwise.
     */
    protected abstract fun initDetector()

    protected abstract fun createOptions(): ImageOrientation

    protected abstract fun detectPage(image: Image): Quadrilateral

    protected abstract val progressTitleRes: Int
    /**
     * Holds the stored page's timestamp once runProcessing finishes; both the success callback and
     * the failure callback read it.
     */
    private var processResult = DEFAULT_VALUE
    private var progressDialog: Dialog? = null
    private var generationJob: Job? = null

    /**
     * Cancelling makes the job complete with a non-null cause, so the completion handler in
     * startProcessing closes the detector and reports failure.
     */
    fun cancelJob() {
        generationJob?.cancel()
    }

    fun dismissDialog() {
        progressDialog?.dismiss()
    }

    /**
     * The three steps run in order inside one coroutine, so completeProcessing is reached only if
     * runProcessing returns normally.
     */
    fun startProcessing(context: Context, coroutineScope: LifecycleCoroutineScope) {
        generationJob = coroutineScope.launch {
            showProgressDialog(context)
            runProcessing()
            completeProcessing()
        }.also { job ->
            job.invokeOnCompletion { cause ->
                if (cause != null) {
                    // Only an exception or cancellation lands here; on success completeProcessing
                    // has already closed the detector and reported.
                    pageDetectorValue?.close()
                    onProcessScanResult(false, processResult)
                }
            }
        }
    }

    fun showProgressDialog(context: Context) {
        // Throws ClassCastException unless context is a FragmentActivity.
        val fragmentContext = context as FragmentActivity
        val progressText = fragmentContext.getString(progressTitleRes)

        val progressDialogFrag = TextProgressDialogFrag().also {
            it.arguments = Bundle().apply { putString("message", progressText) }
            it.isCancelable = false
            it.showProgress(fragmentContext.supportFragmentManager)
            // Runs the show transaction now so that the fragment's dialog exists when the next
            // lines read it; checkNotNull fails if it is still null.
            it.parentFragmentManager.executePendingTransactions()
        }
        progressDialog = progressDialogFrag.dialog
        checkNotNull(progressDialog).setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Cancelling with a cause goes through the completion handler, which reports
                // failure before the activity finishes with RESULT_CANCELED; returning true
                // consumes the back key, and other keys fall through.
                generationJob?.cancel(
                    CancellationException("User dismissed document generation progress.")
                )
                fragmentContext.setResult(Activity.RESULT_CANCELED)
                fragmentContext.finish()
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs on ioDispatcher; initDetector must come before createScaledImage, which needs a
     * non-null detector.
     */
    suspend fun runProcessing() = withContext(ioDispatcher) {
        val bitmap = loadBitmap()

        initDetector()

        val scaledImage = createScaledImage(bitmap)
        val corners = detectPage(scaledImage)
        val finalBitmap = writeToFile(bitmap)
        // One downscaled JPEG serves as both the original thumbnail and the processed thumbnail.
        val thumbnail = compressToFile(downscaleBitmap(bitmap))
        val detectedPage = getDocument(
            DocumentScan.DocumentScanBuilder().setOriginal(finalBitmap).setOriginalThumbnail(thumbnail)
                .setProcessedThumbnail(thumbnail).setOrientation(createOptions())
                .setExtras(corners).setEnhancement(enhancement)
        )

        // The new page's id is what the capture screen scrolls to.
        processResult = detectedPage.timestamp
    }

    /**
     * The detector is closed here on success; the completion handler closes it on failure.
     */
    fun completeProcessing() {
        progressDialog?.dismiss()
        pageDetectorValue?.close()
        onProcessScanResult(true, processResult)
    }

    private fun writeToFile(bitmap: Bitmap): ImageFile {
        val photo = scannerSession.createFile("jpg")
        saveBitmap(bitmap, photo)
        return ImageFile(
            photo, bitmap.width,
            bitmap.height
        )
    }

    private fun downscaleBitmap(bitmap: Bitmap): Bitmap {
        val maxDimension = 1024

        val width = bitmap.width
        val height = bitmap.height
        var scaleWidth = width
        var scaleHeight = height

        // Only images with a side larger than 1024 are shrunk, keeping the aspect ratio with the
        // long side set to 1024. For example, 3000x4000 gives an aspect of 0.75, so the height
        // becomes 1024 and the width ceil(768.0) = 768. Smaller images keep their size.
        if (width > maxDimension || height > maxDimension) {
            val aspectRatio = width.toDouble() / height
            if (aspectRatio >= 1) {
                scaleWidth = maxDimension
                scaleHeight = Math.max(1, ceil(maxDimension / aspectRatio).toInt())
            } else {
                scaleHeight = maxDimension
                scaleWidth = Math.max(1, ceil(maxDimension * aspectRatio).toInt())
            }
        }
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true)
    }

    private fun compressToFile(bitmap: Bitmap): ImageFile {
        val photo = scannerSession.createFile("jpg")
        BitmapSaver.saveAsJpeg(bitmap, photo, 95)
        return ImageFile(photo, bitmap.width, bitmap.height)
    }

    private fun createScaledImage(bitmap: Bitmap): Image {
        val detector = checkNotNull(pageDetectorValue)
        // Scales to exactly the detector's input size, regardless of the bitmap's aspect ratio.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            detector.inputWidth(),
            detector.inputHeight(),
            true
        )
        return Image(scaledBitmap)
    }

    /** Replaces the page with [documentId] when it exists, otherwise adds a new page. */
    private fun getDocument(pageData: DocumentScan.DocumentScanBuilder): DocumentScan {
        // A null documentId, or an id with no matching page, falls through to addPage.
        documentId?.let { id ->
            scannerSession.getPageById(id)?.let { page ->
                return scannerSession.replacePage(page, pageData)
            }
        }
        return scannerSession.addPage(pageData)
    }
}
