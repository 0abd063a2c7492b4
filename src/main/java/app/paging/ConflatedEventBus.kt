package app.paging

import kotlinx.coroutines.flow.MutableStateFlow

internal class ConflatedEventBus<T>(replay: Int) {

    /**
     * The null starting value is filtered by NotNullFlow, so collectors see nothing before the
     * first emit.
     */
    private val stateFlow = MutableStateFlow<Pair<Int, Boolean?>>(Int.MIN_VALUE to null)
    val flow = NotNullFlow(stateFlow)

    // The counter makes every sent value a new state, so repeated values are still emitted.
    fun emit(data: Boolean) {
        stateFlow.value = stateFlow.value.let { it.copy(first = it.first + 1, second = data) }
    }
}
