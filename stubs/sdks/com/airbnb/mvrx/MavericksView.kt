// Stand-in for Mavericks (com.airbnb.mvrx): the view side. A MavericksView is invalidated while it is
// started whenever the state of a view model it holds changes, and subscribes to state properties
// with onEach; subscriptions deliver only while their lifecycle owner is started.
package com.airbnb.mvrx

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KProperty1

/** How a subscription delivers values again after its owner stops and starts. */
sealed class DeliveryMode

/** Delivers the current value again on every start. */
object RedeliverOnStart : DeliveryMode()

/** Delivers a value only when it differs from the last one delivered. */
data class UniqueOnly(val subscriptionId: String) : DeliveryMode()

private val pendingInvalidates: MutableSet<MavericksView> = Collections.newSetFromMap(WeakHashMap())
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

interface MavericksView : LifecycleOwner {

    /** Renders the current state of the view models this view holds. */
    fun invalidate()

    /**
     * Schedules one [invalidate] on the main thread; several calls before it runs give one. It is
     * skipped when the view is gone by then (a fragment without its view, or a destroyed owner).
     */
    fun postInvalidate() {
        if (pendingInvalidates.add(this)) {
            mainHandler.post {
                pendingInvalidates.remove(this)
                val hasView = (this as? Fragment)?.view != null || this !is Fragment
                if (hasView && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) invalidate()
            }
        }
    }

    /** The view's lifecycle for a fragment that has a view, otherwise the view itself. */
    val subscriptionLifecycleOwner: LifecycleOwner
        get() = (this as? Fragment)?.takeIf { it.view != null }?.viewLifecycleOwner ?: this

    val mvrxViewId: String
        get() = this::class.java.name + "_" + System.identityHashCode(this)

    fun uniqueOnly(customId: String? = null): UniqueOnly =
        UniqueOnly(listOfNotNull(mvrxViewId, customId).joinToString("_"))

    fun <S : MavericksState> MavericksViewModel<S>.onEach(
        deliveryMode: DeliveryMode = RedeliverOnStart,
        action: suspend (S) -> Unit
    ): Job = mavericksStateFlow.collectWhileStarted(subscriptionLifecycleOwner, deliveryMode, lastDeliveredStates, action)

    fun <S : MavericksState, A> MavericksViewModel<S>.onEach(
        prop1: KProperty1<S, A>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        action: suspend (A) -> Unit
    ): Job = mavericksStateFlow.map { prop1.get(it) }.distinctUntilChanged()
        .collectWhileStarted(subscriptionLifecycleOwner, deliveryMode.appendPropertiesToId(prop1), lastDeliveredStates, action)

    fun <S : MavericksState, A, B> MavericksViewModel<S>.onEach(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        deliveryMode: DeliveryMode = RedeliverOnStart,
        action: suspend (A, B) -> Unit
    ): Job = mavericksStateFlow.map { Pair(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
        .collectWhileStarted(subscriptionLifecycleOwner, deliveryMode.appendPropertiesToId(prop1, prop2), lastDeliveredStates) {
            action(it.first, it.second)
        }
}

/** A unique-only subscription to properties is told apart by their names after the view's id. */
internal fun DeliveryMode.appendPropertiesToId(vararg properties: KProperty1<*, *>): DeliveryMode = when (this) {
    is RedeliverOnStart -> this
    is UniqueOnly -> UniqueOnly(subscriptionId + "_" + properties.joinToString(",") { it.name })
}

/**
 * Collects [this] flow while [owner] is at least started and stops when it is destroyed. With
 * [UniqueOnly] a value equal to the last one delivered under its subscription id (kept in
 * [lastDeliveredStates], the view model's) is not delivered again, after a restart or to a new view
 * of the same view subscribing again.
 */
@PublishedApi
internal fun <T> Flow<T>.collectWhileStarted(
    owner: LifecycleOwner,
    deliveryMode: DeliveryMode,
    lastDeliveredStates: MutableMap<String, Any?>,
    action: suspend (T) -> Unit
): Job {
    val parent = Job()
    val scope = CoroutineScope(Dispatchers.Main.immediate + parent)
    var running: Job? = null
    val flow = this
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> if (running == null) {
                    running = scope.launch {
                        flow.collect { value ->
                            if (deliveryMode is UniqueOnly) {
                                val id = deliveryMode.subscriptionId
                                if (lastDeliveredStates.containsKey(id) && lastDeliveredStates[id] == value) return@collect
                                lastDeliveredStates[id] = value
                            }
                            action(value)
                        }
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    running?.cancel()
                    running = null
                }
                Lifecycle.Event.ON_DESTROY -> {
                    source.lifecycle.removeObserver(this)
                    parent.cancel()
                }
                else -> Unit
            }
        }
    }
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        parent.cancel()
    } else {
        owner.lifecycle.addObserver(observer)
    }
    return parent
}
