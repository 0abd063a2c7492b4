/*
 * Sends each event two ways. It first logs the event to the tracker, then wraps it in an
 * AnalyticsEvent that carries the user agent under "app", and sets that on the holder's sink.
 */
package provider

import app.scope.AppScope
import analytics.events.AnalyticsEvent
import analytics.events.EventBase
import analytics.events.EventTracker
import analytics.events.SinkHolder
import app.headers.HeaderBuilder
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class AnalyticsRequestConfigurer(
    private val analyticsSdk: SinkHolder,
    private val skeletonAnalyticsLogger: EventTracker,
    private val dbxHttpHeader: HeaderBuilder
) : RequestConfigurer {
    override fun configure(event: EventBase) {
        event.logTo(skeletonAnalyticsLogger)
        val analyticsEvent = AnalyticsEvent(event)
        // The user agent is read again for each event, not cached.
        analyticsEvent.addString("app", dbxHttpHeader.getUserAgent())
        analyticsSdk.getSink().setListener(analyticsEvent)
    }
}
