/*
 * Adapts a flow of screen states into a flow of pairs: collect wraps the downstream collector in a
 * FieldCollector, which reads both selected properties from each state and emits them as one Pair.
 * Nothing is filtered or deduplicated, so every upstream state yields exactly one pair.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.airbnb.mvrx.MavericksState as ScreenState
import kotlin.reflect.KProperty1

/**
 * Maps each state emitted by [flow] to a [Pair] holding the values read by the two selectors.
 */
class PairedFlow(
        private val flow: Flow<ScreenState>,
        private val firstSelector: KProperty1<ScreenState, Any?>,
        private val secondSelector: KProperty1<ScreenState, Any?>
) : Flow<Pair<Any?, Any?>> {

    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {
        flow.collect(FieldCollector(collector, firstSelector, secondSelector))
    }

    class FieldCollector(
            private val collector: FlowCollector<Pair<Any?, Any?>>,
            private val firstSelector: KProperty1<ScreenState, Any?>,
            private val secondSelector: KProperty1<ScreenState, Any?>
    ) : FlowCollector<ScreenState> {

        override suspend fun emit(value: ScreenState) = collector.emit(
                Pair(firstSelector.get(value), secondSelector.get(value))
        )
    }
}
