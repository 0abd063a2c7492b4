// Stand-in for AndroidX Activity: OnBackPressedDispatcher and OnBackPressedCallback. A back press
// goes to the most recently added enabled callback; with none, to the activity's own back handling.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only handleOnBackPressed is offered. The AndroidX callback also has predictive-back steps
 * (started, progressed, cancelled), which the dispatcher here never delivers.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    internal val cancellables = ArrayList<() -> Unit>()
    internal var enabledChanged: (() -> Unit)? = null

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChanged?.invoke()
        }

    abstract fun handleOnBackPressed()

    fun remove() {
        cancellables.toList().forEach { it() }
    }
}

class OnBackPressedDispatcher @JvmOverloads constructor(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.add(onBackPressedCallback)
        onBackPressedCallback.cancellables.add { callbacks.remove(onBackPressedCallback) }
    }

    /** The callback counts only while the owner is started, and goes when the owner is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var cancelAdded: (() -> Unit)? = null
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        callbacks.add(onBackPressedCallback)
                        cancelAdded = { callbacks.remove(onBackPressedCallback) }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        cancelAdded?.invoke(); cancelAdded = null
                    }
                    Lifecycle.Event.ON_DESTROY -> cancel()
                    else -> {}
                }
            }

            fun cancel() {
                lifecycle.removeObserver(this)
                cancelAdded?.invoke(); cancelAdded = null
                onBackPressedCallback.cancellables.remove(this::cancel)
            }
        }
        lifecycle.addObserver(observer)
        onBackPressedCallback.cancellables.add(observer::cancel)
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed?.run()
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

/** Adds a callback that runs [onBackPressed], tied to [owner] when one is given. */
fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}
