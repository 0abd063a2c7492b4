/*
 * Buffers events in a bounded queue of 512 and, on flush, drains everything queued under a lock,
 * then hands each event to the given listener outside it.
 */
package analytics3

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    private var listener: ((AnalyticsEvent) -> Unit)? = null
    private val lock = Object()

    private val queue = ArrayBlockingQueue<AnalyticsEvent>(512)

    fun flush(listener: (AnalyticsEvent) -> Unit) {
        val events = synchronized(lock) {
            this.listener = listener
            val list = mutableListOf<AnalyticsEvent>()
            queue.drainTo(list)
            list
        }

        events.forEach { listener(it) }
    }
}
