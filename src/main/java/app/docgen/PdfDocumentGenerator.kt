/*
 * Defines how scanned pages are written as a PDF into a file, with each page's bitmap supplied by
 * the caller.
 */
package app.docgen

import android.graphics.Bitmap
import com.dropbox.core.docscanner_new.DocumentScan
import java.io.File

interface PdfDocumentGenerator {

    suspend fun generate(
        pages: List<DocumentScan>,
        file: File,
        getBitmap: (DocumentScan) -> Bitmap,
    )
}
