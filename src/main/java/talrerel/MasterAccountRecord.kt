package talrerel

import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import redaction.Redactor

/**
 * Attaches the message a handled exception was reported with (redacted) to its event.
 */
class MasterAccountRecord(private val message: String?) : OnErrorCallback {
    override fun onError(event: Event): Boolean {
        if (message != null) {
            event.addMetadata("exception", "message", Redactor.redact(message))
        }
        return true
    }
}
