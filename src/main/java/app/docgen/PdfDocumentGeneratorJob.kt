/*
 * Runs PDF creation as a DocumentGeneratorJob. The base class receives the pages, the target file,
 * analytics, the callbacks and the dispatcher. This subclass supplies the PDF-specific string
 * resources and the generateDocument step. generateDocument waits at a checkpoint and switches to
 * the IO dispatcher. It then has the injected PdfDocumentGenerator write every page to savePath,
 * pulling bitmaps through processPageBitmap, and logs how long that took.
 */
package app.docgen

import analytics.AnalyticsCollectors
import analytics.ScanEventHandler
import android.content.Context
import app.logging.Logger
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.R
import com.dropbox.core.docscanner_new.ScanSession
import coroutine.awaitCheckpoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timing.Stopwatch
import java.io.File
import java.util.concurrent.TimeUnit

internal class PdfDocumentGeneratorJob(
    pages: List<DocumentScan>,
    savePath: File,
    analyticsData: AnalyticsCollectors,
    docScannerAnalyticsLogger: ScanEventHandler,
    onDocumentGenerationCancelled: () -> Unit,
    onDocumentGenerated: (File) -> Unit,
    ioDispatcher: CoroutineDispatcher,
    private val pdfDocumentGenerator: PdfDocumentGenerator,
    private val scannerSession: ScanSession,
    private val context: Context,
) : DocumentGeneratorJob(
    pages,
    savePath,
    analyticsData,
    docScannerAnalyticsLogger,
    onDocumentGenerationCancelled,
    onDocumentGenerated,
    ioDispatcher
) {

    companion object {
        private val TAG = PdfDocumentGeneratorJob::class.java.simpleName
    }

    override fun getCanceledMessage(): Int = R.string.docscanner_document_saver_pdf_generator_canceled

    override fun getErrorMessage(): Int = R.string.docscanner_document_saver_pdf_generator_error

    override fun getMessageResId(): Int = R.string.docscanner_document_saver_pdf_generator_progress_dialog_title

    /**
     * Any Exception thrown while generating, including one from processPageBitmap, is logged and
     * returned instead of propagating, so null means the PDF was written.
     */
    override suspend fun generateDocument(): Exception? {
        awaitCheckpoint()
        return withContext(ioDispatcher) {
            return@withContext try {
                val stopwatch = Stopwatch.createStarted()
                // The stopwatch is reset and restarted straight away, so only the generate call is
                // timed.
                stopwatch.reset()
                stopwatch.start()
                // Bitmaps are produced page by page on request, through a reference to
                // processPageBitmap.
                pdfDocumentGenerator.generate(pages, savePath, ::processPageBitmap)
                stopwatch.stop()
                Logger.debugFormat(
                    TAG,
                    "Generated document scan and saved it to PDF in %s ms.",
                    stopwatch.elapsed(TimeUnit.MILLISECONDS)
                )
                null
            } catch (e: Exception) {
                Logger.error(TAG, "PDF creation has failed", e)
                e
            }
        }
    }
}
