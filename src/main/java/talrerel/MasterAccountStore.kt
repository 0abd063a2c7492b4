package talrerel

import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import redaction.Redactor

/**
 * Runs on every event the crash reporter is about to keep: its context is redacted the same way as
 * the log lines and breadcrumbs, so no sensitive text leaves with it.
 */
class MasterAccountStore(private val plugin: TalreRelPlugin) : OnErrorCallback {
    override fun onError(event: Event): Boolean {
        event.context?.let { event.context = Redactor.redact(it) }
        return true
    }
}
