// Stand-in for AndroidX Lifecycle runtime: LifecycleRegistry, the Lifecycle that activities,
// fragments and their views move through their states, telling each observer every event on the way.
package androidx.lifecycle

/**
 * No method here checks that it is called on the main thread. The library's LifecycleRegistry
 * throws IllegalStateException when addObserver, removeObserver, currentState or
 * handleLifecycleEvent are called off the main thread.
 */
class LifecycleRegistry(provider: LifecycleOwner) : Lifecycle() {
    private val owner = java.lang.ref.WeakReference(provider)
    private val observers = LinkedHashMap<LifecycleObserver, ObserverWithState>()
    private var state: State = State.INITIALIZED
    private var handling = false
    private var pendingSync = false

    private class ObserverWithState(observer: LifecycleObserver, var state: State) {
        val observer: LifecycleEventObserver = Lifecycling.lifecycleEventObserver(observer)
        fun dispatch(owner: LifecycleOwner?, event: Event) {
            val newState = event.targetState
            state = minOf(state, newState)
            observer.onStateChanged(owner!!, event)
            state = newState
        }
    }

    override var currentState: State
        get() = state
        set(value) = moveTo(value)

    fun handleLifecycleEvent(event: Event) = moveTo(event.targetState)

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val initial = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        val wrapped = ObserverWithState(observer, initial)
        observers[observer] = wrapped
        // Bring the new observer up to the current state, one event at a time.
        while (wrapped.state < state && observers.containsKey(observer)) {
            // A state with no event up from it stops the catch-up silently in this stub. The
            // library throws IllegalStateException there, and sync does the same for missing up
            // and down events.
            val event = Event.upFrom(wrapped.state) ?: break
            wrapped.dispatch(owner.get(), event)
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun moveTo(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) {
            "no event down from INITIALIZED in component ${owner.get()}"
        }
        state = next
        if (handling) {
            pendingSync = true
            return
        }
        handling = true
        sync()
        handling = false
        if (state == State.DESTROYED) observers.clear()
    }

    private fun sync() {
        do {
            pendingSync = false
            val lifecycleOwner = owner.get()
            // Down first in reverse order of adding, then up in order of adding, as the library does.
            for (entry in observers.values.toList().asReversed()) {
                while (entry.state > state && observers.containsValue(entry) && !pendingSync) {
                    val event = Event.downFrom(entry.state) ?: break
                    entry.dispatch(lifecycleOwner, event)
                }
            }
            for (entry in observers.values.toList()) {
                while (entry.state < state && observers.containsValue(entry) && !pendingSync) {
                    val event = Event.upFrom(entry.state) ?: break
                    entry.dispatch(lifecycleOwner, event)
                }
            }
        } while (pendingSync)
    }
}
