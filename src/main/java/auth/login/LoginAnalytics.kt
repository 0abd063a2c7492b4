package auth.login

import com.dropbox.common.auth.login.wiring.Source

/**
 * Every event is tagged with the Source it came from.
 */
interface LoginAnalytics {
    fun logEvent(value: Double, label: String, detail: String, source: Source)

    fun logStarted(source: Source)

    fun logMessage(message: String, source: Source)
}
