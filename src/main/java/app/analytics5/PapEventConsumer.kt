/*
 * Receives shown-screen events, as PapEventLogger does to forward them to Amplitude.
 */
package app.analytics5

import app.analytics.screen.ShownScreenEvent

interface PapEventConsumer {
    fun onEvent(event: ShownScreenEvent)
}
