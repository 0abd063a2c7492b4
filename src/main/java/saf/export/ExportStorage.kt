/*
 * Abstracts where export files are created, as a File or a Uri, and how they are cleared.
 */
package saf.export

import android.net.Uri
import java.io.File

interface ExportStorage {

  fun createExportFile(fileNamePrefix: String): File

  fun createExportUri(fileNamePrefix: String): Uri

  fun clear()
}
