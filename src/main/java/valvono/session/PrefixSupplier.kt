/*
 * Creates a new export file whose prefix is the current time, formatted to the second.
 */
package valvono.session

import java.io.File
import java.time.Clock
import java.time.LocalDateTime
import saf.export.ExportStorage

class PrefixSupplier(private val consumer: ExportStorage,
                     private val clock: Clock) : () -> File {
  override fun invoke(): File {
    // Time comes from the injected clock; calls within the same second produce the same prefix.
    val prefix = LocalDateTime.now(clock).format(DocumentScanner.formatter.value)
    return consumer.createExportFile(prefix)
  }
}
