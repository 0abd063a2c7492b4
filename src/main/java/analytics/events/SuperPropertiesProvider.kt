package analytics.events

/**
 * Properties sent with every event, on top of the event's own values.
 */
interface SuperPropertiesProvider {
    fun getSuperProperties(): Map<String, String>
}
