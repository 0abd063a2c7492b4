package valvono.session

import java.time.Clock
import java.time.LocalDateTime
import saf.export.ExportStorage

class PrefixSupplier(private val consumer: ExportStorage,
                     private val clock: Clock) : () -> String {
  override fun invoke(): String {
    // The time part uses dots rather than colons, and the injected clock sets both the instant and
    // the zone.
    val prefix = LocalDateTime.now(clock).format(DocumentScanner.formatter.value)
    return consumer.createExportFile(prefix)
  }
}
