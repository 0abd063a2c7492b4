/*
 * Sends integrity error messages to analytics by writing a PlayIntegrityError event to the
 * injected event sink.
 */
package app.login.integrity

import analytics.events.EventSink
import integrity.PlayIntegrityError

class AnalyticsIntegrityLogger(
    private val analyticsLogger: EventSink,
) : ConversionResult {
    override fun logError(error: String) {
        val playIntegrityError = PlayIntegrityError().setErrorMessage(error)
        playIntegrityError.writeTo(analyticsLogger)
    }
}
