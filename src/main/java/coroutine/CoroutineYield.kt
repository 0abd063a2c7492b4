package coroutine

import kotlinx.coroutines.yield

/**
 * Suspension points in long scanner work: each lets other coroutines run and stops a cancelled
 * job there.
 */
object CoroutineYield {
    suspend fun yieldNow() = yield()
}

/** Lets other coroutines run, and throws if this job was cancelled. */
suspend fun awaitCheckpoint() = yield()
