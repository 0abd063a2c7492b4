/*
 * Contract for logging EventBase events, ShownScreenEvent errors and a nullable screen source.
 */
package analytics.events

import app.analytics.screen.ShownScreenEvent

interface EventTracker {
    fun logEvent(event: EventBase)
    fun logError(error: ShownScreenEvent)
    fun logScreen(source: String?)
}
