/*
 * Builds a PDF with one page per scan and writes it to a file. For each scan, generate loads a
 * bitmap through the caller's loader, resamples it to a fixed density, fits it to an A4-width page
 * and draws it. Between steps it yields so that the coroutine can be cancelled. The file stream is
 * opened only after every page is drawn. The stream and the document are closed in all cases.
 */
package signpdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.docgen.PdfDocumentGenerator
import io.closeQuietly
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.yield
import app.logging.Logger2
import exceptions.ScannerException
import app.scope.AppScope

@SingleIn(AppScope::class)
class SignPdfDocumentGenerator : PdfDocumentGenerator {

    override suspend fun generate(
        files: List<DocumentScan>,
        outFile: File,
        bitmapLoader: (DocumentScan) -> Bitmap,
    ) {
        val document = PdfDocument()
        var outputStream: FileOutputStream? = null
        try {
        if (files.isNotEmpty()) {
            // Gives cancellation a chance before any bitmap is loaded, but only when there is work
            // to do.
            yield()
        }
        for ((index, pageForDocument) in files.withIndex()) {
            val bitmap = try {
                val bitmap = bitmapLoader(pageForDocument)
                // Resamples from the bitmap's own density to 200 dpi; a 400-pixel width at 400 dpi
                // becomes 200 pixels, and the loaded source is then recycled.
                Bitmap.createScaledBitmap(
                    bitmap,
                    bitmap.getScaledWidth(SAVED_DOCUMENT_BITMAP_DENSITY),
                    bitmap.getScaledHeight(SAVED_DOCUMENT_BITMAP_DENSITY),
                    true,
                ).also {
                    bitmap.recycle()
                }
            } catch (e: IOException) {
                Logger2.logDebug(
                    LogTag.tag,
                    "Failed to save processed bitmap to file.",
                    e,
                )
                // A loader IOException is turned into a ScannerException, so callers see a scanner
                // error rather than an I/O one.
                throw ScannerException("Failed to save processed bitmap to file.")
            }

            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            Logger2.logDebugFormat(LogTag.tag, "[generatePage] Original bitmap dimensions %s x %s", width, height)

            // For any positive width and height the ratio is positive, so the width branch
            // applies: a 1654x2339 bitmap gives factor about 2.78 and a page about 595x841 points.
            val scaleFactor = if (width / height > 0f) {
                width / A4_WIDTH_POINTS
            } else {
                height / A4_HEIGHT_POINTS
            }
            val scaledWidth = width / scaleFactor
            val scaledHeight = height / scaleFactor

            val matrix = Matrix()
            // Both axes shrink by 1/scaleFactor, so the bitmap fills the page while keeping its
            // aspect ratio.
            matrix.setScale(scaledWidth / width, scaledHeight / height)

            val paint = Paint()
            paint.isAntiAlias = true
            paint.isFilterBitmap = false

            Logger2.logDebugFormat(LogTag.tag, "[generatePage] Scaled page dimensions %s x %s", scaledWidth, scaledHeight)
            // Page sizes are truncated to whole points, and page numbers start at 1.
            val pageInfo = PdfDocument.PageInfo.Builder(scaledWidth.toInt(), scaledHeight.toInt(), index + 1).create()

            val page = document.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, matrix, paint)
            // The scaled bitmap is drawn before it is recycled, and each page is finished before
            // the next one starts.
            bitmap.recycle()
            document.finishPage(page)

            // Yields between pages only; the yield after the loop covers the last page.
            if (index < files.size - 1) {
                yield()
            }
        }
        yield()
            // Opening the stream late means an earlier failure leaves outputStream null and the
            // file untouched.
            outputStream = FileOutputStream(outFile)
            document.writeTo(outputStream)
        } catch (e: IOException) {
            Logger2.logInfo(
                LogTag.tag,
                "PDF failed to process and save",
                e,
            )
            throw e
        } finally {
            // Runs on success, failure and cancellation, releasing the stream and the document's
            // native pages.
            outputStream.closeQuietly()
            document.close()
        }
    }

    companion object {
        /**
         * Target density in dots per inch for the page bitmaps.
         */
        const val SAVED_DOCUMENT_BITMAP_DENSITY = 200

        /**
         * A4 measured in PDF points of 1/72 inch.
         */
        private const val A4_WIDTH_POINTS = 595
        private const val A4_HEIGHT_POINTS = 842
    }
}
