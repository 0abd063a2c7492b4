// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): no Compose compiler here, so
// composable functions run as plain functions under the current Composer, which builds Android views
// into its current parent; state, remember, effects and composition locals keep their meaning and
// writing a state re-runs the content of every composition that read it.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY)
annotation class ReadOnlyComposable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY)
annotation class Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Immutable

// ---------------------------------------------------------------------------------------------
// State

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) { intValue = v }
}

/** A state whose readers (compositions) are re-run when it is written with a different value. */
internal open class SnapshotStateImpl<T>(initial: T) : MutableState<T> {
    private var current: T = initial
    private val readers = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Composition, Boolean>())

    override var value: T
        get() {
            Composition.current?.let { synchronized(readers) { readers.add(it) } }
            Composition.readObserver?.invoke(this)
            return current
        }
        set(v) {
            if (current == v) return
            current = v
            val toInvalidate = synchronized(readers) { readers.toList() }
            // Readers are invalidated right away during the write, and Composition.invalidate
            // recomposes at once when it runs on the main thread. In Compose, a write only marks
            // scopes as invalid, and the recomposer runs them on a later frame.
            toInvalidate.forEach { it.invalidate() }
            StateObservers.notifyWrite(this)
        }

    override fun toString(): String = "MutableState(value=$current)"
}

internal class IntStateImpl(initial: Int) : SnapshotStateImpl<Int>(initial), MutableIntState {
    override var intValue: Int
        get() = super<SnapshotStateImpl>.value
        set(v) { super<SnapshotStateImpl>.value = v }
    override var value: Int
        get() = super<SnapshotStateImpl>.value
        set(v) { super<SnapshotStateImpl>.value = v }
}

internal object StateObservers {
    val listeners = java.util.concurrent.CopyOnWriteArrayList<(Any) -> Unit>()
    fun notifyWrite(state: Any) = listeners.forEach { it(state) }
}

/**
 * The policy argument is ignored, so equal values are always detected with ==. In Compose the
 * policy decides whether a write counts as a change, as it does for referentialEqualityPolicy or
 * neverEqualPolicy.
 */
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotStateImpl(value)

fun mutableIntStateOf(value: Int): MutableIntState = IntStateImpl(value)

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T): Boolean = a == b
}

/**
 * Each read runs the calculation again, and no result is cached. Compose caches the derived value
 * and recomputes it only after a state it read changes. It also invalidates its own readers only
 * when the result differs.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}

// ---------------------------------------------------------------------------------------------
// remember

@Composable
inline fun <T> remember(crossinline calculation: () -> T): T =
    currentComposer.cache(false) { calculation() }

@Composable
inline fun <T> remember(key1: Any?, crossinline calculation: () -> T): T =
    currentComposer.cache(currentComposer.changed(key1)) { calculation() }

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2)
    return composer.cache(invalid) { calculation() }
}

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, crossinline calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
    return composer.cache(invalid) { calculation() }
}

@Composable
inline fun <T> remember(vararg keys: Any?, crossinline calculation: () -> T): T {
    val composer = currentComposer
    var invalid = false
    for (key in keys) invalid = invalid or composer.changed(key)
    return composer.cache(invalid) { calculation() }
}

/**
 * The remembered value of this slot, or [block]'s new one when [invalid], when the slot is empty, or
 * when another call site filled it (a branch that shows other content in this place): [block]'s
 * class names its call site, as real Compose's groups do.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, noinline block: () -> T): T = cacheAt(invalid, block)

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.cacheAt(invalid: Boolean, block: () -> T): T {
    val sites = composition?.slotSites
    val index = slotIndexNow
    val stored = rememberedValue()
    val sameSite = sites == null || (index < sites.size && sites[index] === block.javaClass)
    return if (invalid || stored === Composer.Empty || !sameSite) {
        // Values kept here get no onRemembered call, even when they implement RememberObserver.
        // They get onForgotten only when updateRememberedValue overwrites them, and not when the
        // composition is disposed. Compose sends both callbacks to every remembered
        // RememberObserver.
        val value = block()
        updateRememberedValue(value)
        if (sites != null) {
            while (sites.size <= index) sites.add(null)
            sites[index] = block.javaClass
        }
        value
    } else stored as T
}

// ---------------------------------------------------------------------------------------------
// Composition locals

@Stable
abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    @get:Composable
    @get:ReadOnlyComposable
    val current: T
        get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value, true)
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value, false)
}

class ProvidedValue<T> internal constructor(
    val compositionLocal: CompositionLocal<T>,
    val value: T,
    val canOverride: Boolean
)

/**
 * The policy is ignored, and compositionLocalOf and staticCompositionLocalOf build the same kind
 * of local. In Compose, a change to a static local recomposes the whole provided content, while a
 * change to a dynamic one recomposes only the readers.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

/** The locals in force at one point of a composition. */
interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T

    companion object {
        val Empty: CompositionLocalMap = LocalMap(emptyMap())
    }
}

internal class LocalMap(val values: Map<CompositionLocal<*>, Any?>) : CompositionLocalMap {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultFactory()
}

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer
    composer.startProviders(values)
    try {
        content()
    } finally {
        composer.endProviders()
    }
}

@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) =
    CompositionLocalProvider(*arrayOf(value), content = content)

// ---------------------------------------------------------------------------------------------
// Effects

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

/** Something remembered that must hear when it leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

internal class EffectSlot(val keys: List<Any?>) : RememberObserver {
    var job: Job? = null
    var result: DisposableEffectResult? = null
    override fun onRemembered() {}
    override fun onForgotten() {
        job?.cancel()
        result?.dispose()
        job = null
        result = null
    }
    override fun onAbandoned() = onForgotten()
}

@Composable
internal fun effectSlot(keys: List<Any?>, start: (EffectSlot) -> Unit) {
    val composer = currentComposer
    val stored = composer.rememberedValue()
    if (stored is EffectSlot && stored.keys == keys) return
    if (stored is EffectSlot) stored.onForgotten()
    val slot = EffectSlot(keys)
    composer.updateRememberedValue(slot)
    composer.composition?.track(slot)
    // The effect, or the launched coroutine when Dispatchers.Main.immediate runs on the main
    // thread, starts while composition is still in progress. Compose starts effects only after the
    // composition's changes are applied.
    start(slot)
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(listOf(key1), block)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(listOf(key1, key2), block)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(listOf(key1, key2, key3), block)

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(keys.toList(), block)

@Composable
private fun launchedEffect(keys: List<Any?>, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    effectSlot(keys) { slot -> slot.job = composer.coroutineScope.launch(block = block) }
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectSlot(listOf(key1)) { it.result = DisposableEffectScope().effect() }

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectSlot(listOf(key1, key2)) { it.result = DisposableEffectScope().effect() }

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effectSlot(keys.toList()) { it.result = DisposableEffectScope().effect() }

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val composer = currentComposer
    // getContext is ignored, and the scope returned is the composition's own, which is cancelled
    // only on dispose. Compose builds the scope with getContext and cancels it when the call
    // leaves the composition.
    return remember { composer.coroutineScope }
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember { mutableStateOf(initial) }
    val flow = this
    val composer = currentComposer
    effectSlot(listOf(flow, context)) { slot ->
        slot.job = composer.coroutineScope.launch(context) { flow.collect { state.value = it } }
    }
    return state
}

// ---------------------------------------------------------------------------------------------
// Composer, compositions, lowered API

val currentComposer: Composer
    get() = Composer.current ?: Composer.detached()

/** Composition context handed from a parent composition to a child (dialogs, nested views). */
abstract class CompositionContext internal constructor() {
    internal abstract val locals: CompositionLocalMap
}

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

/** One composition: a root view group and content that is run again when a state it read changes. */
class Composition internal constructor(
    val root: android.view.ViewGroup,
    internal var parentLocals: CompositionLocalMap = CompositionLocalMap.Empty,
) {
    internal var content: (@Composable () -> Unit)? = null
    internal val slots = ArrayList<Any?>()
    /** The call site that remembered each slot's value (null where another kind of slot is kept). */
    internal val slotSites = ArrayList<Any?>()
    private val observers = ArrayList<RememberObserver>()
    internal val passDisposables = ArrayList<() -> Unit>()
    private var composing = false
    private var dirty = false
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())
    internal val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + mainDispatcher()) }

    private fun mainDispatcher(): CoroutineContext = try {
        Dispatchers.Main.immediate
    } catch (e: Throwable) {
        Dispatchers.Unconfined
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        recompose()
    }

    internal fun track(observer: RememberObserver) {
        observers.add(observer)
        observer.onRemembered()
    }

    /** Runs [block] when the next pass starts, or when the composition is disposed. */
    fun onNextPass(block: () -> Unit) {
        passDisposables.add(block)
    }

    fun invalidate() {
        if (disposed) return
        if (composing) {
            dirty = true
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) recompose() else handler.post { recompose() }
    }

    fun recompose() {
        val body = content ?: return
        if (disposed) return
        if (composing) {
            dirty = true
            return
        }
        var passes = 0
        do {
            dirty = false
            composing = true
            passDisposables.toList().forEach { it() }
            passDisposables.clear()
            // Each pass clears the root, and the content adds its views again. Compose keeps its
            // node tree and updates only the nodes whose inputs changed.
            root.removeAllViews()
            val composer = Composer(root.context, this, root, parentLocals)
            val previous = Composer.current
            val previousComposition = current
            Composer.current = composer
            current = this
            try {
                body()
            } finally {
                Composer.current = previous
                current = previousComposition
                composing = false
            }
            passes++
        } while (dirty && passes < 10)
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        passDisposables.forEach { it() }
        passDisposables.clear()
        observers.forEach { it.onForgotten() }
        observers.clear()
        scope.cancel()
        root.removeAllViews()
    }

    val isDisposed: Boolean get() = disposed

    companion object {
        internal var current: Composition? = null
        internal var readObserver: ((Any) -> Unit)? = null
    }
}

/**
 * The composer: holds the current parent view, the remembered slots (by call order) and the locals.
 * Lowered group calls are no-ops.
 */
open class Composer internal constructor(
    val context: android.content.Context?,
    val composition: Composition?,
    parent: android.view.ViewGroup?,
    locals: CompositionLocalMap,
) {
    private val parents = ArrayList<android.view.ViewGroup?>().apply { add(parent) }
    private val localStack = ArrayList<CompositionLocalMap>().apply { add(locals) }
    private var slotIndex = 0
    internal val slotIndexNow: Int get() = slotIndex

    val parent: android.view.ViewGroup? get() = parents.last()

    val coroutineScope: CoroutineScope
        get() = composition?.scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /** Adds [view] to the current parent; runs [content] with [view] as parent if given. */
    fun emit(view: android.view.View, content: (() -> Unit)? = null) {
        val p = parent
        if (p != null && view.parent == null) {
            val params = view.layoutParams
            if (params != null) p.addView(view, params) else p.addView(view)
        }
        if (content != null && view is android.view.ViewGroup) {
            parents.add(view)
            try {
                content()
            } finally {
                parents.removeAt(parents.size - 1)
            }
        }
    }

    /** Runs [content] with [group] as the parent without adding it anywhere. */
    fun <T> within(group: android.view.ViewGroup, content: () -> T): T {
        parents.add(group)
        try {
            return content()
        } finally {
            parents.removeAt(parents.size - 1)
        }
    }

    val currentCompositionLocalMap: CompositionLocalMap get() = localStack.last()

    fun <T> consume(key: CompositionLocal<T>): T = localStack.last()[key]

    internal fun startProviders(values: Array<out ProvidedValue<*>>) {
        val base = (localStack.last() as? LocalMap)?.values ?: emptyMap()
        val map = LinkedHashMap<CompositionLocal<*>, Any?>(base)
        for (v in values) {
            if (v.canOverride || !map.containsKey(v.compositionLocal)) map[v.compositionLocal] = v.value
        }
        localStack.add(LocalMap(map))
    }

    internal fun endProviders() {
        if (localStack.size > 1) localStack.removeAt(localStack.size - 1)
    }

    fun buildContext(): CompositionContext {
        val locals = localStack.last()
        return object : CompositionContext() {
            override val locals: CompositionLocalMap = locals
        }
    }

    // remembered values, by call order
    fun rememberedValue(): Any? {
        val slots = composition?.slots
        val value = if (slots != null && slotIndex < slots.size) slots[slotIndex] else Empty
        slotIndex++
        return value
    }

    /** Stores [value] in the slot that the last rememberedValue read. */
    fun updateRememberedValue(value: Any?) {
        val slots = composition?.slots ?: return
        val index = slotIndex - 1
        if (index < 0) return
        while (slots.size <= index) slots.add(Empty)
        val old = slots[index]
        if (old is RememberObserver && old !== value) old.onForgotten()
        slots[index] = value
        composition?.slotSites?.let { if (index < it.size) it[index] = null }
    }

    fun changed(value: Any?): Boolean {
        val stored = rememberedValue()
        if (stored == value) return false
        updateRememberedValue(value)
        return true
    }

    /** Applies [block] to the current node (the current parent view) when it is a [T]. */
    @Suppress("UNCHECKED_CAST")
    fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        val node = parent as? T ?: return
        try {
            node.block(value)
        } catch (e: ClassCastException) {
        }
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changedInstance(value: Any?): Boolean = changed(value)

    fun <T> updateIfChanged(value: T): Boolean = changed(value)

    // lowered group calls: no-ops that let the code go on
    fun startReplaceableGroup(key: Int) {}
    fun endReplaceableGroup() {}
    fun startReplaceGroup(key: Int) {}
    fun endReplaceGroup() {}
    fun startMovableGroup(key: Int, dataKey: Any?) {}
    fun endMovableGroup() {}
    fun startDefaults() {}
    fun endDefaults() {}
    // Layout nodes that lowered code opens (startNode, then createNode or useNode); true where the
    // node made a view that is the parent until endNode.
    private val nodeViews = ArrayList<Boolean>()

    fun startNode() { nodeViews.add(false) }
    fun startReusableNode() { nodeViews.add(false) }
    fun useNode() {}

    /**
     * Builds the node of a lowered layout: a LinearLayout added to the current parent, which is the
     * parent until endNode. Its measure policy (set after) gives its orientation, or makes it a box.
     */
    fun <T> createNode(factory: () -> T) {
        factory()
        val ctx = context ?: parent?.context ?: return
        val node = androidx.compose.foundation.layout.ComposeLinearLayout(ctx)
        parent?.addView(node)
        parents.add(node)
        if (nodeViews.isEmpty()) nodeViews.add(true) else nodeViews[nodeViews.size - 1] = true
    }

    fun endNode() {
        if (nodeViews.isNotEmpty() && nodeViews.removeAt(nodeViews.size - 1)) parents.removeAt(parents.size - 1)
    }

    /** The node tree that lowered layouts add to: here the views under the current parent. */
    val applier: Applier<android.view.ViewGroup?> = object : Applier<android.view.ViewGroup?> {
        override val current: android.view.ViewGroup? get() = parent
    }
    fun startRestartGroup(key: Int): Composer = this
    /**
     * This always returns null, so lowered functions never register a lambda that restarts just
     * themselves. Any invalidation reruns the whole content instead. Compose returns a scope for a
     * restartable function so that it can recompose on its own.
     */
    fun endRestartGroup(): ScopeUpdateScope? = null
    fun skipToGroupEnd() {}
    fun skipCurrentGroup() {}
    fun enableReusing() {}
    fun disableReusing() {}
    fun recordUsed(scope: RecomposeScope) {}
    fun sourceInformation(info: String) {}
    fun sourceInformationMarkerStart(key: Int, info: String) {}
    fun sourceInformationMarkerEnd() {}

    /** Nothing is ever skipped: each pass builds the views again. */
    val skipping: Boolean get() = false
    /**
     * Both properties are fixed at true here. In Compose they vary with whether a group is being
     * composed for the first time.
     */
    val defaultsInvalid: Boolean get() = true
    val inserting: Boolean get() = true
    val recomposeScope: RecomposeScope?
        get() = composition?.let { c -> object : RecomposeScope { override fun invalidate() = c.invalidate() } }

    companion object {
        /** Marks a slot that holds nothing yet. */
        val Empty: Any = object : Any() {
            override fun toString() = "Empty"
        }

        internal var current: Composer? = null

        internal fun detached(): Composer = Composer(null, null, null, CompositionLocalMap.Empty)
    }
}

/** Starts a composition of [content] into [root]. */
fun composeInto(
    root: android.view.ViewGroup,
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
): Composition {
    val composition = Composition(root, parent?.locals ?: CompositionLocalMap.Empty)
    composition.setContent(content)
    return composition
}


/** The node tree that composition builds; in the stand-in its nodes are views. */
interface Applier<N> {
    val current: N
}

/** Lowered layouts call this when the composer's applier is not the one that builds their nodes. */
fun invalidApplier(): Nothing = error("Invalid applier")

/** What a lowered layout hands the materializer of its modifier: the composer that builds the node. */
class SkippableUpdater<T>(val composer: Composer)
