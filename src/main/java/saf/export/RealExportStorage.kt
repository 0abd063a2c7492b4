/*
 * Creates PDF export files in an exports folder under the app cache directory, and makes that
 * folder whenever it is missing. Prefixes shorter than three characters get "temp" appended,
 * because File.createTempFile rejects prefixes under three characters. The Uri variant makes a
 * uniquely named temp file and exposes it through a FileProvider, while the File variant builds a
 * fixed name and does not create the file.
 */
package saf.export

import android.content.Context
import androidx.core.content.FileProvider
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.io.File
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealExportStorage(private val context: Context) : ExportStorage {

  private fun exportsDirectory() = File(context.cacheDir, "exports")
    .also {
      if (!it.exists()) {
        it.mkdir()
      }
    }

  /**
   * Deletes only the entries directly inside the folder; a null listing yields Unit.
   */
  override fun clear() = exportsDirectory()
    .listFiles()
    ?.forEach { it.delete() }
    .let { }

  override fun createExportUri(fileNamePrefix: String) = FileProvider.getUriForFile(
    context,
    "com.dropbox.app.hellosign.fileprovider",
    File.createTempFile(
      when (fileNamePrefix.length < 3) {
        true -> fileNamePrefix + "temp"
        false -> fileNamePrefix
      },
      ".pdf",
      exportsDirectory(),
    ),
  )

  override fun createExportFile(fileNamePrefix: String): File = File(
    exportsDirectory(),
    when (fileNamePrefix.length < 3) {
      // For example, the prefix "ab" gives "abtemp.pdf".
      true -> fileNamePrefix + "temp" + ".pdf"
      false -> "$fileNamePrefix.pdf"
    },
  )
}
