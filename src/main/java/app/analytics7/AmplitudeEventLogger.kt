package app.analytics7

import com.amplitude.api.AmplitudeClient
import analytics.events.AnalyticsEvent
import analytics.events.EventBase
import analytics.events.EventTracker
import analytics.events.SuperPropertiesProvider
import app.analytics.screen.ShownScreenEvent
import app.analytics5.PapEventConsumer as EventLogger
import app.logging.Logger2
import org.json.JSONObject

/**
 * A Logger implementation for delivering events to Amplitude
 */
class AmplitudeEventLogger(
	private val superPropertiesProvider: SuperPropertiesProvider,
	private val logger: EventLogger,
	private val amplitudeClient: AmplitudeClient,
) : EventTracker {
	private val TAG = AmplitudeEventLogger::class.java.simpleName

	override fun logEvent(event: EventBase) {
		val analyticsEvent = AnalyticsEvent(event)
		val superProperties = superPropertiesProvider.getSuperProperties()
		// Event values are turned into strings (a null value stays null), then super properties are added; on a shared key
		// the super property wins.
		val allProperties = LinkedHashMap(
			analyticsEvent.values.mapValues { entry -> entry.value?.toString() }
		) + superProperties

		Logger2.log(TAG, "Logging event to Amplitude: ${analyticsEvent.eventName} $allProperties", null)

		// The JSON is built from the merged map, so it holds the same entries that were just
		// logged.
		val amplitudeProperties = JSONObject(allProperties)

		Logger2.log(TAG, "Amplitude user id: ${amplitudeClient.userId}", null)

		Logger2.log(TAG, "Amplitude device id: ${amplitudeClient.deviceId}", null)

		amplitudeClient.logEvent(analyticsEvent.eventName, amplitudeProperties)
	}

	/**
	 * Errors go to the EventLogger, not to the Amplitude client.
	 */
	override fun logError(error: ShownScreenEvent) {
		logger.onEvent(error)
	}

	override fun logScreen(screen: String?) {
		amplitudeClient.setUserId(screen)
	}
}
