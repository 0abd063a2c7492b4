/*
 * Turns shown-screen events into flat property maps through EventMapper and sends each one to
 * Amplitude under one shared event name. Maps that lack the expected keys only produce a debug
 * warning and are still sent.
 */
package app.analytics5

import com.amplitude.api.AmplitudeClient
import analytics.events.AnalyticsEvent
import app.analytics.screen.ShownScreenEvent
import app.analytics4.EventMapper
import app.logging.Logger2
import org.json.JSONObject

internal class PapEventLogger(
    private val amplitude: AmplitudeClient,
    private val eventMapper: EventMapper
) : PapEventConsumer {
    private val tag = PapEventLogger::class.java.simpleName

    override fun onEvent(event: ShownScreenEvent) {
        val analyticsEvent = AnalyticsEvent(event)
        val eventToLog = eventMapper.map(analyticsEvent)
        // Warns only when event_name is absent and event_object or event_action is also absent;
        // for example, a map holding only event_object warns, while one with event_name never
        // does.
        if (!eventToLog.containsKey("event_name") && (
                !eventToLog.containsKey(
                    "event_object"
                ) ||
                    !eventToLog.containsKey("event_action")
                )
        ) {
            Logger2.logDebug(
                tag,
                "Warning: event ${analyticsEvent.eventName} was unable to process correctly " +
                    "and will probably be dropped by the PAP amplitude proxy"
            )
        }
        Logger2.logDebug(tag, "Logging event to Amplitude: ${analyticsEvent.eventName} $eventToLog")
        val amplitudeEventJson = JSONObject(eventToLog)
        // Every event goes out under the single name pap_event, and the mapped fields travel as
        // its JSON properties.
        amplitude.logEvent(PAP_EVENT_NAME, amplitudeEventJson)
    }

    companion object {
        private const val PAP_EVENT_NAME = "pap_event"
    }
}
