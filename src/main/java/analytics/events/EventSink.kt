/*
 * Declares a sink that accepts EventBase events and takes an AnalyticsEvent listener.
 */
package analytics.events

interface EventSink {
    fun send(event: EventBase)
    fun setListener(listener: AnalyticsEvent)
}
