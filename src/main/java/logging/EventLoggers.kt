package logging

import analytics.events.AnalyticsEvent
import analytics.events.EventSink
import analytics.factory.AnalyticsProvider
import android.content.Context

/**
 * Hands out the logger that screens use for their analytics events. Every logger writes to the
 * app's one analytics sink, whatever the context.
 */
object EventLoggers {
    fun get(@Suppress("UNUSED_PARAMETER") context: Context): EventLogger = EventLogger(AnalyticsProvider.analyticsLogger)

    class EventLogger(private val sink: EventSink) {
        fun log(event: AnalyticsEvent) = sink.setListener(event)
    }
}
