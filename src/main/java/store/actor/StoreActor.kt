package store.actor

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Generic actor implementation for Store.
 */
internal abstract class StoreActor<T>(scope: CoroutineScope) {
    /**
     * Incoming messages Channel.
     */
    private val requests: Channel<Any?> = Channel()

    /**
     * Deferred completed once the actor has shut down.
     */
    private val signal = CompletableDeferred<Unit>()

    /**
     * Lets both the sentinel and flow completion trigger shutdown while onShutdown runs only once.
     */
    private val closing = AtomicBoolean(false)

    /**
     * Runs [onShutdown] once, then closes the channel and completes the signal.
     */
    private fun StoreActor<T>.shutdownInternal() {
        if (closing.compareAndSet(false, true)) {
            try {
                onShutdown()
            } finally {
                // In finally, so a throwing onShutdown still closes the channel and releases
                // close() callers.
                requests.close()
                signal.complete(Unit)
            }
        }
    }

    /**
     * Consume incoming messages.
     */
    init {
        // The channel has no buffer: send suspends until this collector takes the message, so
        // messages are handled one at a time in send order.
        requests.consumeAsFlow()
            .onEach { request ->
                if (request === sentinel) {
                    shutdownInternal()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    handleMessage(message = request as T)
                }
            }
            .onCompletion {
                // Also runs on scope cancellation or a throwing handleMessage, so close() never
                // waits forever.
                shutdownInternal()
            }
            .launchIn(scope = scope)
    }

    /**
     * Handle incoming msg messages.
     */
    abstract suspend fun handleMessage(message: T)

    /**
     * Do stuff before closing the actor.
     */
    abstract fun onShutdown()

    /**
     * Send a message to this actor.
     */
    suspend fun send(value: T) {
        requests.send(value)
    }

    /**
     * Close this actor and wait for it to consume its messages.
     */
    suspend fun close() {
        // Everything sent earlier is handled before the sentinel arrives. Calling close() again
        // throws, since the channel is then closed.
        requests.send(sentinel)
        signal.await()
    }

    internal companion object {
        private val sentinel = Object()
    }
}
