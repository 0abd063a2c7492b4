// Stand-in for Jetpack Compose UI (androidx.compose.ui): a Modifier is a plain chain of elements that
// the stand-in applies to the Android view a composable builds (padding, size, background, clicks,
// semantics, test tags); Alignment is a plain value.
package androidx.compose.ui

import android.view.View
import androidx.compose.runtime.Stable

@Stable
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    /** One element of a chain: applies itself to the view a composable builds. */
    interface Element : Modifier {
        fun applyTo(view: View) {}

        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
}

/** An element made from a block that applies it to a view. */
class ViewModifier(val name: String, val apply: (View) -> Unit) : Modifier.Element {
    override fun applyTo(view: View) = apply(view)
    override fun toString() = name
}

fun Modifier.element(name: String, apply: (View) -> Unit): Modifier = this then ViewModifier(name, apply)

/**
 * Spacing that Compose puts around a node when it leads the chain (padding before any size, click or
 * background): the view takes it as margins, so a size or background after it keeps to the view itself.
 */
interface OuterSpacing : Modifier.Element {
    fun applyOutside(view: View)
}

/** Applies every element of the chain to [view], outermost first. */
fun Modifier.applyTo(view: View): View {
    var leading = true
    foldIn(Unit) { _, element ->
        leading = leading && element is OuterSpacing
        if (leading) (element as OuterSpacing).applyOutside(view) else element.applyTo(view)
    }
    return view
}

fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = this then Modifier.factory()

@Stable
fun interface Alignment {
    /** Android gravity for this alignment. */
    fun gravity(): Int

    fun interface Horizontal {
        fun gravity(): Int
    }

    fun interface Vertical {
        fun gravity(): Int
    }

    companion object {
        val TopStart = Alignment { android.view.Gravity.TOP or android.view.Gravity.START }
        val TopCenter = Alignment { android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL }
        val TopEnd = Alignment { android.view.Gravity.TOP or android.view.Gravity.END }
        val CenterStart = Alignment { android.view.Gravity.CENTER_VERTICAL or android.view.Gravity.START }
        val Center = Alignment { android.view.Gravity.CENTER }
        val CenterEnd = Alignment { android.view.Gravity.CENTER_VERTICAL or android.view.Gravity.END }
        val BottomStart = Alignment { android.view.Gravity.BOTTOM or android.view.Gravity.START }
        val BottomCenter = Alignment { android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL }
        val BottomEnd = Alignment { android.view.Gravity.BOTTOM or android.view.Gravity.END }

        val Top = Vertical { android.view.Gravity.TOP }
        val CenterVertically = Vertical { android.view.Gravity.CENTER_VERTICAL }
        val Bottom = Vertical { android.view.Gravity.BOTTOM }

        val Start = Horizontal { android.view.Gravity.START }
        val CenterHorizontally = Horizontal { android.view.Gravity.CENTER_HORIZONTAL }
        val End = Horizontal { android.view.Gravity.END }
    }
}
