// Stand-in for AndroidX lifecycle-runtime-ktx's coroutine scope: one scope per Lifecycle, on the main
// dispatcher, cancelled when the lifecycle is destroyed.
package androidx.lifecycle

import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    abstract val lifecycle: Lifecycle

    /** Runs [block] once the lifecycle has reached RESUMED. */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            suspendCancellableCoroutine<Unit> { cont ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            lifecycle.removeObserver(this)
                            cont.resume(Unit)
                        }
                    }
                }
                lifecycle.addObserver(observer)
                cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
        // Once started, the block runs on without pausing here. In the library, launchWhenResumed
        // suspends the block while the lifecycle is below RESUMED and lets it continue on return.
        block()
    }
}

private class LifecycleBoundScope(
    override val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : LifecycleCoroutineScope(), LifecycleEventObserver {
    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) coroutineContext.cancel() else lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

private val scopes = WeakHashMap<Lifecycle, LifecycleCoroutineScope>()

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) { LifecycleBoundScope(this, SupervisorJob() + Dispatchers.Main.immediate) }
    }

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope
