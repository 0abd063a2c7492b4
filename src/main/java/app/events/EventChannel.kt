package app.events

import kotlinx.coroutines.flow.U_2
import notification2.RawNotification

/**
 * Sends raw notifications in and exposes them as a stream.
 */
interface EventChannel {
    fun send(event: RawNotification)
    val events: U_2<RawNotification>
}
