/*
 * Each collect call wraps the downstream collector in a new NotNullCollector, so the adapter keeps
 * no state of its own and can be collected repeatedly.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the second value of each upstream pair, skipping nulls.
internal class NotNullFlow<T : Any>(private val upstream: Flow<Pair<Int, T?>>) : Flow<T> {
    private class NotNullCollector<T : Any>(private val downstream: FlowCollector<T>) :
        FlowCollector<Pair<Int, T?>> {
        override suspend fun emit(value: Pair<Int, T?>) {
            // The Int half is dropped. With ConflatedEventBus it is the counter that keeps
            // repeated values distinct.
            value.second?.let {
                downstream.emit(it)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NotNullCollector(collector))
    }
}
