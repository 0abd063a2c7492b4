/*
 * Turns selected documents into local files for upload. Documents that already carry content pass
 * through unchanged. The rest are streamed from their content URI into a fresh subfolder of
 * tempDir and returned as copies whose content points at the new file, in input order. A document
 * whose stream can't be opened is reported and left out, while an IOException during the copy
 * propagates to the caller.
 */
package embedded.signing

import android.content.ContentResolver
import app.crash.CrashReporter
import app.logging.Logger2
import app.scope.AppScope
import app.signature.AttachmentArchiver
import app.signing.model.SelectedDocInfo
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files

@SingleIn(AppScope::class)
internal class DocumentFileCopier(
  private val contentResolver: ContentResolver
) : AttachmentArchiver {
  private val tag = AttachmentArchiver::class.java.simpleName

  @Throws(IOException::class)
  override fun archive(
    docs: List<SelectedDocInfo>,
    tempDir: File
  ): ArrayList<SelectedDocInfo> {
    val filesOut = ArrayList<SelectedDocInfo>()
    docs.forEach { doc ->
      if (doc.content == null) {
        var inStream: InputStream? = null
        var outputFile: File? = null
        val uri = doc.uri
        try {
          inStream = contentResolver.openInputStream(uri)
        } catch (t: Throwable) {
          CrashReporter.reportException("Failed to open URI stream while preparing signature request file", t, false)
          Logger2.logWarn(tag, "Failed to prepare file", t)
        }
        if (inStream != null) {
          // The copy keeps the document's own name, which the upload sends; a folder of its own keeps
          // two documents of the same name apart.
          try {
            outputFile = File(Files.createTempDirectory(tempDir.toPath(), "prefix").toFile(), doc.name)
            val outStream = FileOutputStream(outputFile)
            try {
              val inBuffer = ByteArray(1024)

              var count: Int
              // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
              // bytes is written as soon as it is read.
              while (inStream.read(inBuffer).also { count = it } > 0) {
                outStream.write(inBuffer, 0, count)
              }
              outStream.flush()
              // sync asks the OS to push the bytes to the device before closing, so the file is
              // complete when its path is handed on.
              outStream.fd.sync()
            } finally {
              outStream.close()
            }
          } finally {
            inStream.close()
          }
          Logger2.logDebug(tag, "Temp out file: $outputFile")
        }
        // outputFile is set only after a stream was opened, so skipped documents add nothing here.
        if (outputFile != null) {
          val newDocInfo = doc.copy(content = outputFile)
          filesOut.add(newDocInfo)
        }
      } else {
        filesOut.add(doc)
      }
    }
    return filesOut
  }
}
