// Stand-in for Mavericks (com.airbnb.mvrx), the Airbnb state library: the state, the view model with
// its state store (reducers applied in order, state flow, onEach subscriptions) and withState.
// Only the members this app calls; the library is not served here.
package com.airbnb.mvrx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/** Marker for the immutable state classes held by a [MavericksViewModel]. */
interface MavericksState

/** Marks a state property that is kept when the state is saved. */
annotation class PersistState

/**
 * A view model that owns one state of type [S]. Reducers given to [setState] are applied one after
 * the other to the newest state; every state that differs from the one before is published on
 * [stateFlow], and each subscriber receives all of them in order.
 */
abstract class MavericksViewModel<S : MavericksState>(initialState: S) {

    private var currentState: S = initialState
    private val stateStore = MutableSharedFlow<S>(
        replay = 1,
        extraBufferCapacity = 1024,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).apply { tryEmit(initialState) }
    private val storeLock = Any()
    private var pendingReducers: ArrayDeque<S.() -> S>? = null

    /** Cancelled when the view model is cleared. */
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Every distinct state, starting with the current one. */
    val stateFlow: Flow<S> get() = stateStore.asSharedFlow()

    @PublishedApi
    internal val currentMavericksState: S get() = synchronized(storeLock) { currentState }

    @PublishedApi
    internal val mavericksStateFlow: Flow<S> get() = stateStore

    /** The value each unique-only view subscription delivered last, by its subscription id (main thread only). */
    @PublishedApi
    internal val lastDeliveredStates: MutableMap<String, Any?> = HashMap()

    /**
     * Applies [reducer] to the current state. A reducer queued from inside another reducer runs
     * after it, so reducers always see the result of the ones queued before them. Public here
     * because the app's lambdas that were lifted out of their view models call it.
     */
    fun setState(reducer: S.() -> S) {
        synchronized(storeLock) {
            val queue = pendingReducers
            if (queue != null) {
                queue.addLast(reducer)
                return
            }
            val newQueue = ArrayDeque<S.() -> S>()
            newQueue.addLast(reducer)
            pendingReducers = newQueue
            try {
                while (newQueue.isNotEmpty()) {
                    val next = newQueue.removeFirst()
                    val newState = currentState.next()
                    if (newState != currentState) {
                        currentState = newState
                        stateStore.tryEmit(newState)
                    }
                }
            } finally {
                pendingReducers = null
            }
        }
    }

    /** Runs [action] with the current state, after every reducer already queued. */
    protected fun withState(action: (state: S) -> Unit) {
        action(currentMavericksState)
    }

    /** Suspends until the queued reducers ran and returns the resulting state. */
    suspend fun awaitState(): S = currentMavericksState

    /**
     * Runs [action] for the current state and each later distinct state. Collection starts on the
     * main thread after the caller returns, so an init block's subscriptions see a constructed view
     * model.
     */
    protected fun onEach(action: suspend (S) -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { stateStore.collect { action(it) } }

    protected fun <A> onEach(prop1: KProperty1<S, A>, action: suspend (A) -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) {
            stateStore.map { prop1.get(it) }.distinctUntilChanged().collect { action(it) }
        }

    protected fun <A, B> onEach(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        action: suspend (A, B) -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        stateStore.map { Pair(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
            .collect { action(it.first, it.second) }
    }

    protected fun <A, B, C> onEach(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        action: suspend (A, B, C) -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        stateStore.map { Triple(prop1.get(it), prop2.get(it), prop3.get(it)) }.distinctUntilChanged()
            .collect { action(it.first, it.second, it.third) }
    }

    /** Called once when the owner of this view model is gone for good. */
    open fun onCleared() {
        viewModelScope.cancel()
    }

    override fun toString(): String = "${this::class.java.simpleName} $currentMavericksState"
}

/** Runs [block] with the current state of [viewModel1] and returns its result. */
fun <A : MavericksViewModel<B>, B : MavericksState, C> withState(viewModel1: A, block: (B) -> C): C =
    block(viewModel1.currentMavericksState)

fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState, E> withState(
    viewModel1: A,
    viewModel2: C,
    block: (B, D) -> E
): E = block(viewModel1.currentMavericksState, viewModel2.currentMavericksState)
