/*
 * Copies a local file into a Uri that the ContentResolver opens for writing, running the blocking
 * copy on the IO dispatcher. The descriptor and both streams are registered with a Guava Closer,
 * so they close when the use block ends. Any thrown error becomes an ExportResult.Error with its
 * message, or with a localized fallback when the message is null.
 */
package saf.export

import android.content.Context
import android.net.Uri
import app.coroutines.DispatcherSet
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

class RealSAFFileExporter(private val context: Context, private val dispatchers: DispatcherSet) :
  SafFileExporter {

  override suspend fun exportFileToUri(file: File, uri: Uri): ExportResult =
    withContext(dispatchers.io) { copyFileToUri(file, uri) }

  private fun copyFileToUri(file: File, uri: Uri): ExportResult =
    com.google.common.io.Closer.create().use { closer ->
      try {
        val descriptor = context.contentResolver.openFileDescriptor(uri, "w")
        closer.register(descriptor)
        // If openFileDescriptor returned null, a null FileDescriptor reaches this constructor,
        // which throws, and the catch turns that into an Error.
        val outputStream = FileOutputStream(descriptor?.fileDescriptor)
        closer.register(outputStream)

        val inputStream = FileInputStream(file)
        closer.register(inputStream)

        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read: Int
        // Loops until read returns -1 at end of file, writing exactly the count read on each pass.
        while (inputStream.read(buffer).also { read = it } != -1) {
          outputStream.write(buffer, 0, read)
        }
        ExportResult.Success
      } catch (e: Throwable) {
        ExportResult.Error(
          e.message ?: context.getString(R.string.unknown_error_saving_sr_file),
        )
      }
    }
}
