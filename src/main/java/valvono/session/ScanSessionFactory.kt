/*
 * Creates one scan session per launch. A fresh random id is shared by the session and its page
 * source. The page source also gets the launch location, a connectivity checker and the event
 * tracker.
 */
package valvono.session

import analytics.events.EventTracker
import android.net.ConnectivityManager
import app.pagesource.DelegatingPageSource
import com.dropbox.core.docscanner_new.ScanLaunchSource
import com.dropbox.core.docscanner_new.ScanSessionImpl
import com.dropbox.product.dbapp.path.DropboxPath
import java.util.UUID

class ScanSessionFactory(private val store: EventTracker,
                         private val connectivity: ConnectivityManager)
  : (ScanLaunchSource, DropboxPath?, com.dropbox.core.docscanner_new.DocumentScanner) -> ScanSessionImpl {
  override fun invoke(launchSource: ScanLaunchSource, path: DropboxPath?,
                      documentScanner: com.dropbox.core.docscanner_new.DocumentScanner): ScanSessionImpl {

    // A new random id is made on each call, so repeated launches from the same place still get
    // distinct sessions.
    val id = UUID.randomUUID().toString()
    val page = ConnectivityChecker(connectivity).let {
      DelegatingPageSource(launchSource.location, id, it, store)
    }
    return ScanSessionImpl(documentScanner, id, ScanLogTag.tag, page)
  }
}
