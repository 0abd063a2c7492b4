// Stand-in for Jetpack Compose's Android platform layer (androidx.compose.ui.platform): ComposeView
// is a FrameLayout whose content composes into plain Android views; the platform composition locals
// (context, density, configuration, view) are provided around the content.
@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.composeInto
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f) }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
/** Timeouts and distances of touch handling; the stand-in's views take them from the platform. */
interface ViewConfiguration

/** The layout direction and touch configuration that lowered layouts hand their nodes (no view provides others). */
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }
val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = staticCompositionLocalOf { object : ViewConfiguration {} }

val LocalImageVectorCache: ProvidableCompositionLocal<ImageVectorCache> = staticCompositionLocalOf { ImageVectorCache() }
/** Content that composes into this view's children. */
abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var composition: Composition? = null
    private var parentContext: CompositionContext? = null
    private var strategy: ViewCompositionStrategy = ViewCompositionStrategy.Default
    private var disposeStrategy: (() -> Unit)? = null

    @Composable
    abstract fun Content()

    open val hasComposition: Boolean get() = composition != null

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
    }

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeStrategy?.invoke()
        this.strategy = strategy
        disposeStrategy = strategy.installFor(this)
    }

    /** Composes the content now (the stand-in composes without waiting for a window). */
    fun createComposition() {
        val existing = composition
        if (existing != null && !existing.isDisposed) {
            existing.recompose()
            return
        }
        val ctx = context
        composition = composeInto(this, parentContext) {
            CompositionLocalProvider(
                LocalContext provides ctx,
                LocalConfiguration provides ctx.resources.configuration,
                LocalDensity provides Density(ctx),
                LocalView provides this,
            ) { Content() }
        }
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition == null && shouldCreateCompositionOnAttachedToWindow) createComposition()
    }

    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean get() = true
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var content: (@Composable () -> Unit)? = null

    @Composable
    override fun Content() {
        content?.invoke()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = content != null

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        createComposition()
    }
}

/** When a ComposeView's composition is disposed. */
fun interface ViewCompositionStrategy {
    /** Installs the strategy on [view]; returns what uninstalls it. */
    fun installFor(view: AbstractComposeView): () -> Unit

    companion object {
        val Default: ViewCompositionStrategy get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }

    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) = view.disposeComposition()
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit = DisposeOnDetachedFromWindow.installFor(view)
    }

    /** Disposes when the view tree's lifecycle owner (found once the view is attached) is destroyed. */
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        override fun installFor(view: AbstractComposeView): () -> Unit {
            var uninstall: (() -> Unit)? = null
            fun install(): Boolean {
                val owner = view.findLifecycleOwner() ?: return false
                uninstall = DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
                return true
            }
            if (install()) return { uninstall?.invoke() }
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (uninstall == null) install()
                }
                override fun onViewDetachedFromWindow(v: View) {}
            }
            view.addOnAttachStateChangeListener(listener)
            return {
                view.removeOnAttachStateChangeListener(listener)
                uninstall?.invoke()
            }
        }
    }

    class DisposeOnLifecycleDestroyed(private val lifecycle: androidx.lifecycle.Lifecycle) : ViewCompositionStrategy {
        constructor(lifecycleOwner: androidx.lifecycle.LifecycleOwner) : this(lifecycleOwner.lifecycle)

        override fun installFor(view: AbstractComposeView): () -> Unit {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) view.disposeComposition()
            }
            lifecycle.addObserver(observer)
            return { lifecycle.removeObserver(observer) }
        }
    }
}

/** The lifecycle owner that the view or one of its parents is tagged with. */
private fun View.findLifecycleOwner(): androidx.lifecycle.LifecycleOwner? {
    var current: View? = this
    while (current != null) {
        (current.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? androidx.lifecycle.LifecycleOwner)?.let { return it }
        current = current.parent as? View
    }
    return null
}

/** Tags the view for tests: its tag, unless the code set one. */
fun Modifier.testTag(tag: String): Modifier = element("testTag($tag)") { v -> if (v.tag == null) v.tag = tag }

/** The inspector block of a modifier that tells an inspector nothing. */
val NoInspectorInfo: InspectorInfo.() -> Unit = {}

/** What a modifier tells an inspector; kept as plain values. */
class InspectorInfo {
    var name: String? = null
    var value: Any? = null
    val properties: MutableMap<String, Any?> = LinkedHashMap()
}

