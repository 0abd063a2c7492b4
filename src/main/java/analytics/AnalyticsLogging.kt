package analytics

import analytics.events.EventBase
import provider.RequestConfigurer

/**
 * Hands an event to the app's analytics loggers, which log it and pass it on to the current sink.
 */
fun EventBase.log(analyticsLoggers: RequestConfigurer) {
    analyticsLoggers.configure(this)
}

/** The same hand-over, called with the event as an argument. */
object AnalyticsSender {
    @JvmStatic
    fun send(event: EventBase, logger: RequestConfigurer) = event.log(logger)

    @JvmStatic
    fun log(event: EventBase, logger: RequestConfigurer) = event.log(logger)
}
