package app.events

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import notification2.RawNotification

/**
 * Hands each received push message to whoever collects [events] at that moment; a message sent
 * while nobody collects is dropped, as is one sent while the buffer is full.
 */
@SingleIn(AppScope::class)
class RealEventChannel : EventChannel {
    private val flow = MutableSharedFlow<RawNotification>(extraBufferCapacity = 64)

    override fun send(event: RawNotification) {
        flow.tryEmit(event)
    }

    override val events: SharedFlow<RawNotification> = flow.asSharedFlow()
}
