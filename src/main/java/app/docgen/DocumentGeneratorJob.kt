/*
 * Turns a list of scanned pages into one saved document. execute launches a coroutine that shows a
 * non-cancelable progress dialog and awaits the subclass's generateDocument. On an error it logs
 * the failure and shows an error message; otherwise it logs per-page and summary save analytics
 * and passes savePath to onDocumentGenerated. The back key on the dialog cancels that coroutine,
 * which then takes the cancellation path. execute sets the generationJob and dialog state that the
 * other members read, so it must run first; processPageBitmap is a helper that turns one scan into
 * a finished bitmap.
 */
package app.docgen

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.KeyEvent
import analytics.AnalyticsCollectors
import analytics.ScanEventHandler
import app.ui.clicks.ClickHandler
import androidx.fragment.app.FragmentActivity
import com.dropbox.common.android.ui.dialogs.TextProgressDialogFrag
import com.dropbox.core.docscanner_new.DocumentEnhancer
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.FilterType
import com.dropbox.core.docscanner_new.Image
import com.dropbox.core.docscanner_new.PageDetector
import exceptions.ScannerException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.Closeables
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Subclasses supply generateDocument() and the message resources; this base shows a progress dialog, runs
 * generateDocument() and reports the result through the callbacks and analytics.
 */
abstract class DocumentGeneratorJob(
        protected val pages: List<DocumentScan>,
        protected val savePath: File,
        private val analyticsData: AnalyticsCollectors,
        private val docScannerAnalyticsLogger: ScanEventHandler,
        private val onDocumentGenerationCancelled: () -> Unit,
        private val onDocumentGenerated: (File) -> Unit,
        protected val ioDispatcher:  CoroutineDispatcher,
) {

    companion object {
        /**
         * Decodes the page's original file, enhances it unless the filter is ORIGINAL, rectifies
         * it with page.extras and rotates it by page.orientation. A missing or unreadable file
         * surfaces as RuntimeException, and any later failure surfaces as ScannerException.
         */
        @JvmStatic
        protected fun processPageBitmap(page: DocumentScan): Bitmap {
            val originalFile = page.original.file
            var inputStream: BufferedInputStream? = null
            val originalBitmap: Bitmap = try {
                inputStream = BufferedInputStream(FileInputStream(originalFile))
                BitmapFactory.decodeStream(inputStream)
            } catch (exception: FileNotFoundException) {
                throw RuntimeException(exception)
            } catch (exception: SecurityException) {
                throw RuntimeException(exception)
            } finally {
                // Closes the stream whether decoding succeeded or threw.
                Closeables.closeQuietly(inputStream)
            }
            // Declared nullable so it can be cleared once closed.
            var scannerImage: Image? = Image(originalBitmap)
            val enhancement = page.enhancement

            var enhancer: DocumentEnhancer? = null
            var enhancedImage: Image? = null
            var documentScan: Image? = null
            return try {
                // With the ORIGINAL filter no enhancer is built, and enhancedImage refers to the
                // same Image as scannerImage.
                if (enhancement.filterType === FilterType.ORIGINAL) {
                    enhancedImage = scannerImage
                } else {
                    val builder = DocumentEnhancer.DocumentEnhancerBuilder()
                    builder.setSettings(enhancement)
                    builder.setImage(scannerImage)
                    val documentEnhancer = DocumentEnhancer(builder)
                    // Kept in enhancer so the finally block can still close it if enhance()
                    // throws.
                    enhancer = documentEnhancer
                    enhancedImage = documentEnhancer.enhance()
                    documentEnhancer.close()
                }
                documentScan = PageDetector.rectify(checkNotNull(enhancedImage), page.extras)
                // Each image is cleared once closed, so the finally block only releases what is still open.
                scannerImage?.close()
                scannerImage = null
                enhancedImage?.close()
                enhancedImage = null

                val enhancedBitmap = documentScan.toBitmap()
                documentScan.close()
                documentScan = null

                val matrix = Matrix().apply {
                    // preRotate takes degrees, so a rotation of 90 turns a 1000x1500 bitmap into a
                    // 1500x1000 one.
                    preRotate(page.orientation.rotation.toFloat())
                }
                // The final true asks for filtered sampling while the matrix is applied.
                val rotatedBitmap = Bitmap.createBitmap(
                        enhancedBitmap,
                        0,
                        0,
                        enhancedBitmap.width,
                        enhancedBitmap.height,
                        matrix,
                        true,
                )

                originalBitmap.recycle()
                enhancedBitmap.recycle()

                rotatedBitmap
            } catch (throwable: Exception) {
                // Wraps any failure from enhancement, rectification or bitmap work, so callers
                // only need to catch ScannerException.
                throw ScannerException(throwable)
            } finally {
                Closeables.closeQuietly(scannerImage)
                Closeables.closeQuietly(enhancedImage)
                Closeables.closeQuietly(documentScan)
                Closeables.closeQuietly(enhancer)
            }
        }
    }

    /**
     * Reports the cancellation and cancels the running job; before execute has run, generationJob
     * is null and only the callback fires.
     */
    fun onDialogKey(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDocumentGenerationCancelled()
            generationJob?.cancel(CancellationException("User dismissed document generation progress."))
        }
    }

    /**
     * Guarded by isInitialized because cancellation can arrive before showProgressDialog assigns
     * dialog. Clearing the key listener stops later back presses from cancelling again. It runs
     * from the catch block, the finally block and the completion handler, so
     * onDocumentGenerationCancelled is invoked more than once per run.
     */
    private fun DocumentGeneratorJob.dismissDialog() {
        onDocumentGenerationCancelled()
        if (!this::dialog.isInitialized) return
        dialog.setOnKeyListener(null)
        dialog.dismiss()
    }

    /**
     * A null error means success. For 3 pages, success produces three onSaveImage calls followed
     * by one onSaveSuccess with pagesCount 3.
     */
    private fun DocumentGeneratorJob.onGenerationFinished(context: Context, error: Exception?) {
        this.dialog.dismiss()
        if (error != null) {
            docScannerAnalyticsLogger.onSaveFailure(error)
            ClickHandler.showMessage(context, getErrorMessage())
        } else {
            for (page in pages) {
                val saveImageData = page.saveConfig.requireSaveImage()
                saveImageData.enhancement = page.enhancement
                saveImageData.orientation = page.orientation
                saveImageData.originalHeight = page.original.height
                saveImageData.originalWidth = page.original.width
                // Holds the record's monitor while the logger reads it.
                synchronized(saveImageData) { docScannerAnalyticsLogger.onSaveImage(saveImageData) }
            }
            val saveSuccess = analyticsData.requireSaveSuccess()
            saveSuccess.pagesCount = pages.size
            synchronized(saveSuccess) { docScannerAnalyticsLogger.onSaveSuccess(saveSuccess) }
            onDocumentGenerated(savePath)
        }
    }

    private var generationJob: Job? = null

    protected abstract fun getMessageResId(): Int

    /**
     * Returns null on success, or the failure as a value rather than throwing it; it runs inside
     * the coroutine that execute launches.
     */
    protected abstract suspend fun generateDocument(): Exception?

    protected abstract fun getCanceledMessage(): Int

    protected abstract fun getErrorMessage(): Int

    /**
     * Assigned by showProgressDialog from inside the launched coroutine.
     */
    private lateinit var dialog: Dialog

    /**
     * context must be a FragmentActivity, because showProgressDialog casts it to one.
     */
    fun execute(context: Context, coroutineScope: CoroutineScope) {
        generationJob = coroutineScope.launch {
            try {
                showProgressDialog(context)
                val error: Exception? = generateDocument()
                onGenerationFinished(context, error)
            }catch (cancellation: CancellationException){
                docScannerAnalyticsLogger.onSaveCancel()
                dismissDialog()
                ClickHandler.showMessage(context, getCanceledMessage())
            }
            finally {
                dismissDialog()
            }
        }.apply {
            // Also runs if the job is cancelled before its body starts, when the try/finally above
            // never executes.
            invokeOnCompletion { dismissDialog() }
        }
    }

    private fun showProgressDialog(context: Context) {
        val activity = context as FragmentActivity

        val message = activity.getString(getMessageResId())
        val progressDialogFrag = TextProgressDialogFrag()
                .apply {
                    arguments = Bundle().apply { putString("message", message) }
                    // Not cancelable, so back presses reach only the key listener below.
                    isCancelable = false
                    showProgress(activity.supportFragmentManager)
                }
        // Runs the pending show transaction now so the fragment's dialog exists; otherwise dialog
        // could still be null and checkNotNull would throw.
        progressDialogFrag.requireFragmentManager().executePendingTransactions()

        dialog = checkNotNull(progressDialogFrag.dialog).apply {
            setOnKeyListener { _, keyCode, _ ->
                onDialogKey(keyCode)
                // Returning false leaves the key event unconsumed.
                false
            }
        }
    }
}
