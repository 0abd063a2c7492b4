/*
 * Merges two flows into one, wrapping items from the first in Left and items from the second in
 * Right so collectors can tell where each came from.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

fun merge(first: Flow<*>, second: Flow<*>): Flow<Either<*, *>> {
    // Each source is collected in its own coroutine, so items interleave in arrival order and the
    // merged flow ends only after both finish; buffer(0) makes each send wait until the collector
    // takes the item.
    return channelFlow<Either<*, *>> {
        launch {
            first.collect {
                send(Either.Left<Any?, Any?>(it))
            }
        }
        launch {
            second.collect {
                send(Either.Right<Any?, Any?>(it))
            }
        }
    }.buffer(0)
}
