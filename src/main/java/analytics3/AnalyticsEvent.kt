/*
 * Holds one event's type and its optional event and user property maps.
 */
package analytics3

data class AnalyticsEvent(
    val eventType: String?,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?
)
