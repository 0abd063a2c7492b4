/*
 * Turns an event name and its options into a flat property map. Whitelisted keys are copied as
 * they are, and every other option is packed into one JSON string under extra. Names starting with
 * predefined are split on dots into action, object and an optional class.
 */
package app.analytics6

import app.logging.Logger
import org.json.JSONObject

class AnalyticsEventBuilder {
    private val tag = AnalyticsEventBuilder::class.java.simpleName
    /**
     * Any option key outside this list ends up in the extra JSON instead.
     */
    private val allowedKeys = listOf(
        "event_action", "event_object", "action_surface",
        "event_state", "event_class", "event_name"
    )

    fun buildEventProperties(
        event: String,
        options: LinkedHashMap<String, Any?>,
    ): Map<String, Any?> {
        // Filter and Split
        val built = mutableMapOf<String, Any?>()
        val extras = mutableMapOf<String, Any?>()
        options.forEach { (key, value) ->
            if (allowedKeys.contains(key)) {
                built[key] = value
            } else {
                extras[key] = value
            }
        }
        val (eventSpecificProps, eventSpecificExtras) = built to extras

        // Example: predefined.open.file.button gives event_action=open, event_object=file and
        // event_class=button. predefined.open has only two parts, so it falls back to event_name
        // and a debug log.
        if (event.startsWith("predefined")) {
            val parts = event.split('.')
            if (parts.size >= 3) {
                // Parsed parts overwrite any event_action or event_object passed in options.
                eventSpecificProps["event_action"] = parts[1]
                eventSpecificProps["event_object"] = parts[2]
            }
            if (parts.size >= 4) {
                eventSpecificProps["event_class"] = parts[3]
            }
            if (parts.size < 3) {
                eventSpecificProps["event_name"] = event
                Logger.debug(
                    tag,
                    "event $event was labeled as predefined but did not contain action/object",
                    null
                )
            }
        } else {
            eventSpecificProps["event_name"] = event
        }
        // Built through JSONObject's map constructor; an empty extras map yields {}.
        val eventExtra = JSONObject(eventSpecificExtras).toString()

        eventSpecificProps["extra"] = eventExtra
        return eventSpecificProps
    }
}
