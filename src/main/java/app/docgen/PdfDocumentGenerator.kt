package app.docgen

import android.graphics.Bitmap
import com.dropbox.core.docscanner_new.Page
import java.io.File

interface PdfDocumentGenerator {

    /**
     * Writes the given pages to file, asking for each page's bitmap through getBitmap.
     */
    suspend fun generate(
        pages: List<Page>,
        file: File,
        getBitmap: (Page) -> Bitmap,
    )
}
