/*
 * Builds a document scanner by wiring a generic scanner with a working directory, a shared log
 * tag, a session factory given the event tracker and connectivity manager, and a supplier of
 * timestamp-prefixed export files. The timestamp format lives in the companion so the supplier can
 * read it.
 */
package valvono.session

import analytics.events.EventTracker
import android.net.ConnectivityManager
import com.dropbox.core.docscanner_new.GenericDocumentScanner
import com.dropbox.core.docscanner_new.DocumentScannerManager
import java.io.File
import java.time.Clock
import java.time.format.DateTimeFormatter
import saf.export.ExportStorage

// Every scanner operation is forwarded to the generic implementation.
class DocumentScanner(private val factory: DocumentScannerManager,
                      workingDirectory: File,
                      private val store: EventTracker,
                      connectivityManager: ConnectivityManager,
                      private val consumer: ExportStorage,
                      clock: Clock) : com.dropbox.core.docscanner_new.DocumentScanner by GenericDocumentScanner(factory,
      workingDirectory, ScanLogTag.tag,
      ScanSessionFactory(store, connectivityManager),
      PrefixSupplier(consumer, clock)) {

  companion object {
    /**
     * Created on first use and reused after that; dots, not colons, separate the hour, minute and
     * second fields.
     */
    internal val formatter: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH.mm.ss") }
  }
}
