/*
 * Declares a suspending export of a local file to a Uri, with the outcome reported as an
 * ExportResult.
 */
package saf.export

import android.net.Uri
import java.io.File

interface SafFileExporter {
  suspend fun exportFileToUri(file: File, uri: Uri): ExportResult
}
