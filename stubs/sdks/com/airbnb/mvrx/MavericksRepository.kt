// Stand-in for Mavericks (com.airbnb.mvrx): a holder of one state outside a view model. Only the
// members this app calls.
package com.airbnb.mvrx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class MavericksRepository<S : MavericksState>(initialState: S) {
    private val stateStore = MutableStateFlow(initialState)

    /** The current state. */
    val state: S get() = stateStore.value

    /** Every distinct state, starting with the current one. */
    val stateFlow: Flow<S> get() = stateStore

    /** Applies [reducer] to the current state. */
    protected fun setState(reducer: S.() -> S) {
        synchronized(stateStore) { stateStore.value = stateStore.value.reducer() }
    }
}
