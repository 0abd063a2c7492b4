/*
 * Consumes a flow of raw notifications inside one suspending process call.
 */
package app.events

import kotlinx.coroutines.flow.Flow
import notification2.RawNotification

interface EventProcessor {
    suspend fun process(events: Flow<RawNotification>)
}
