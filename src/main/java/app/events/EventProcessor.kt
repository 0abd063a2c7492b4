package app.events

import kotlinx.coroutines.flow.f_2
import notification2.RawNotification

/**
 * Consumes a stream of raw notifications until it ends or is cancelled.
 */
interface EventProcessor {
    suspend fun process(events: f_2<RawNotification>)
}
