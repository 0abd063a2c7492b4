package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.airbnb.mvrx.MavericksState as ScreenState
import kotlin.reflect.KProperty1 as Selector
import kotlin.Pair as ViewState

/**
 * Maps each state emitted by [flow] to a [ViewState] holding the values read by the two selectors.
 */
class PairedFlow(
        private val flow: Flow<ScreenState>,
        private val firstSelector: Selector<ScreenState, Any?>,
        private val secondSelector: Selector<ScreenState, Any?>
) : Flow<ViewState<Any?, Any?>> {

    override suspend fun collect(collector: FlowCollector<ViewState<Any?, Any?>>) {
        // Each upstream state is mapped and emitted in order, with no deduplication, so repeated
        // equal states still produce repeated view states.
        flow.collect(FieldCollector(collector, firstSelector, secondSelector))
    }

    class FieldCollector(
            private val collector: FlowCollector<ViewState<Any?, Any?>>,
            private val firstSelector: Selector<ScreenState, Any?>,
            private val secondSelector: Selector<ScreenState, Any?>
    ) : FlowCollector<ScreenState> {

        /**
         * Both selectors read the same state object, so each pair comes from one snapshot.
         */
        override suspend fun emit(value: ScreenState) = collector.emit(
                ViewState(firstSelector.get(value), secondSelector.get(value))
        )
    }
}
