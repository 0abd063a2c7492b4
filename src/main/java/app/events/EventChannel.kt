/*
 * Lets callers send raw notifications and lets collectors receive them as a shared flow.
 */
package app.events

import kotlinx.coroutines.flow.SharedFlow
import notification2.RawNotification

interface EventChannel {
    fun send(event: RawNotification)
    val events: SharedFlow<RawNotification>
}
