/*
 * Writes the first scanned page as a single PNG or JPEG file in a generator job. The constructor
 * rejects any other format. generateDocument moves to the IO dispatcher, transforms the first page
 * into a bitmap, compresses it to savePath and recycles it. It reports success as null and a write
 * failure as the caught IOException. The three resource getters choose JPEG or PNG strings from
 * the same outputFormat.
 */
package app.docgen

import android.graphics.Bitmap
import androidx.annotation.StringRes
import analytics.AnalyticsCollectors
import analytics.ScanEventHandler
import app.logging.Logger2
import timing.Stopwatch
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import io.Closeables
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Job that generates a document (Single PNG or JPEG) from the first page.
 */
class ImageDocumentGeneratorJob(
    pages: List<DocumentScan>,
    savePath: File,
    analyticsData: AnalyticsCollectors,
    docScannerAnalyticsLogger: ScanEventHandler,
    onDocumentGenerationCancelled: () -> Unit,
    onDocumentGenerated: (savedDocument: File) -> Unit,
    ioDispatcher: CoroutineDispatcher,
    private val outputFormat: ExportFormat
) : DocumentGeneratorJob(
    pages = pages,
    savePath = savePath,
    analyticsData = analyticsData,
    docScannerAnalyticsLogger = docScannerAnalyticsLogger,
    onDocumentGenerationCancelled = onDocumentGenerationCancelled,
    onDocumentGenerated = onDocumentGenerated,
    ioDispatcher = ioDispatcher
) {

    init {
        // Fails construction with IllegalArgumentException, so every later format check only needs
        // to test JPEG; anything else is PNG.
        require(outputFormat == ExportFormat.PNG || outputFormat == ExportFormat.JPEG) { "Unsupported output image format: " + outputFormat.name }
    }

    /**
     * Returns null on success or the IOException that stopped the write; other exception types are
     * not caught here and reach the caller.
     */
    override suspend fun generateDocument(): Exception? {
        // yield throws CancellationException if the job was already cancelled, so a cancelled
        // export stops before any file work.
        yield()
        return withContext(ioDispatcher) {
            // Declared outside try so that finally can close it on both the success and the
            // failure path.
            var outputStream: FileOutputStream? = null
            try {
                val stopwatch = Stopwatch.create()
                stopwatch.start()
                // Another cancellation checkpoint before the bitmap work.
                yield()
                stopwatch.stop()

                // Only the first page is exported; an empty pages list throws
                // IndexOutOfBoundsException, which the IOException catch does not handle.
                val image = processPageBitmap(pages[0])

                stopwatch.resume()
                Logger2.logDebugFormat(
                    LOG_TAG,
                    "Applied transformations to the original bitmap in %s ms.",
                    stopwatch.elapsed(TimeUnit.MILLISECONDS)
                )

                stopwatch.start()

                // Last cancellation checkpoint before savePath is opened and overwritten.
                yield()
                stopwatch.stop()

                // Save the bitmap as an image
                outputStream = FileOutputStream(savePath)
                // Opening the stream creates or truncates savePath; a FileNotFoundException here
                // is an IOException and is returned.
                if (outputFormat == ExportFormat.JPEG) {
                    // JPEG is lossy and uses quality 95.
                    image.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                } else {
                    // PNG is lossless, so Android ignores the quality value.
                    image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // Frees the pixel memory; image must not be used after this.
                image.recycle()

                stopwatch.resume()
                Logger2.logDebugFormat(
                    LOG_TAG,
                    "Saved scan to ${outputFormat.name} in %s ms.",
                    stopwatch.elapsed(TimeUnit.MILLISECONDS)
                )

                return@withContext null
            } catch (e: IOException) {
                Logger2.logDebug(LOG_TAG, "Failed to save image to file.", e)
                return@withContext e
            } finally {
                Closeables.closeQuietly(outputStream)
            }
        }
    }

    /**
     * Each message getter uses the same JPEG-or-else-PNG split as the save step.
     */
    @StringRes
    override fun getCanceledMessage(): Int =
        if (outputFormat == ExportFormat.JPEG) R.string.docscanner_document_saver_jpeg_generator_canceled
        else R.string.docscanner_document_saver_png_generator_canceled

    @StringRes
    override fun getErrorMessage(): Int =
        if (outputFormat == ExportFormat.JPEG) R.string.docscanner_document_saver_jpeg_generator_error
        else R.string.docscanner_document_saver_png_generator_error

    @StringRes
    override fun getMessageResId(): Int =
        if (outputFormat == ExportFormat.JPEG) R.string.docscanner_document_saver_jpeg_generator_progress_dialog_title
        else R.string.docscanner_document_saver_png_generator_progress_dialog_title

    companion object {
        private const val LOG_TAG = "n"
    }
}
