/*
 * Bundles everything needed to generate a document from scanned pages: the save location, the
 * coroutine scope and dispatcher, the analytics hooks, the generator, and the callbacks for
 * completion or cancellation.
 */
package app.docgen

import analytics.AnalyticsCollectors
import analytics.ScanEventHandler
import android.content.Context
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.ScanSession
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * onDocumentGenerated receives the generated file.
 */
data class CreateDocParams(
    val context: Context, val coroutineScope: CoroutineScope,
    val pages: List<DocumentScan>,
    val savePath: File, val analyticsData: AnalyticsCollectors,
    val docScannerAnalyticsLogger: ScanEventHandler, val
    onDocumentGenerationCancelled: () -> Unit, val
    onDocumentGenerated: (File) -> Unit, val ioDispatcher: CoroutineDispatcher, val
    pdfDocumentGenerator: PdfDocumentGenerator,
    val scannerSession: ScanSession,
)
