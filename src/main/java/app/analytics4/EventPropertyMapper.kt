/*
 * Flattens an analytics event into one ordered property map for sending. map() turns the event's
 * values into strings, takes out the event name and drops the event, tag and timestamp keys, then
 * hands the rest to the event builder for event-specific properties. The four stored providers
 * then add shared properties. Foreign user fields add a nested user identifier only when a
 * provider is present.
 */
package app.analytics4

import analytics.events.AnalyticsEvent
import analytics.events.toProperties
import app.analytics6.AnalyticsEventBuilder
import app.analytics6.PropertyProvider
import schema.ApplicationFields
import schema.DeviceFields
import schema.ForeignUserFields
import schema.IdentityFields

internal class EventPropertyMapper(
    eventProperties: PropertyProvider<Map<String, Any>>,
    applicationFields: PropertyProvider<ApplicationFields>,
    identityFields: PropertyProvider<IdentityFields>,
    deviceFields: PropertyProvider<DeviceFields>,
    private val foreignUserProvider: PropertyProvider<ForeignUserFields>,
    private val eventTagger: AnalyticsEventBuilder,
) : EventMapper {

    private val propertyProviders: List<PropertyProvider<*>> = listOf(
        eventProperties,
        applicationFields,
        identityFields,
        deviceFields,
    )

    override fun map(event: AnalyticsEvent): LinkedHashMap<String, Any?> {
        val eventPropertiesByName: LinkedHashMap<String, Any?> = LinkedHashMap()

        // Each value is replaced by its string form, so the builder only ever sees strings
        // whatever types the event held.
        val event2: Map<String, String> = event.values
            .map { (key, value) -> key to value.toString() }
            .toMap()
        eventPropertiesByName.putAll(event2)
        val eventName = eventPropertiesByName["event"] as String? ?: ""
        eventPropertiesByName.remove("event")
        eventPropertiesByName.remove("event.tags")
        eventPropertiesByName.remove("boot_ts")
        eventPropertiesByName.remove("ts")

        // Event-specific properties
        val eventProperties = eventTagger.buildEventProperties(
            event = eventName,
            options = eventPropertiesByName,
        )

        // The rest of the properties
        val otherProperties = LinkedHashMap<String, Any?>()
        propertyProviders.forEach { provider ->
            provider.addTo(otherProperties)
        }

        // Foreign User fields
        val foreignUserFields = foreignUserProvider.get()
        val userIdentifier = foreignUserFields.toProperties().let { userMap ->
            if (!userMap.containsKey("foreign_user_provider")) {
                // Without a "foreign_user_provider" key no identifier is added; with it, both
                // values are interpolated, so a missing id is sent as the text "null".
                emptyMap()
            } else {
                mapOf("user_identifier" to mapOf(
                    "foreign_user_id" to "${userMap["foreign_user_id"]}",
                    "foreign_user_provider" to "${userMap["foreign_user_provider"]}"
                ))
            }

        }

        // Later maps win on duplicate keys: a shared property replaces an event-specific one of
        // the same name, and "user_identifier" replaces both.
        return LinkedHashMap(
            eventProperties + otherProperties + userIdentifier
        )
    }
}
