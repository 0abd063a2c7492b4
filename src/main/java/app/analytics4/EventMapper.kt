package app.analytics4

import analytics.events.AnalyticsEvent

/**
 * `AnalyticsEvent`-to-map mapper.
 */
interface EventMapper {

    /**
     * Map the given `AnalyticsEvent` to a string-keyed map.
     */
    fun map(event: AnalyticsEvent): LinkedHashMap<String, Any?>
}
