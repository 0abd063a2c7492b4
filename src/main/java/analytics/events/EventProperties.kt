package analytics.events

/** The event's values, as the property maps of the analytics back end take them. */
@Suppress("UNCHECKED_CAST")
fun EventBase.toProperties(): Map<String, Any?> = values as Map<String, Any?>
