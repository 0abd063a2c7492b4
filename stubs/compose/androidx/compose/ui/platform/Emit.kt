// Stand-in for Jetpack Compose's layout nodes: each composable that shows something creates one
// Android view, gives it layout parameters that fit the current parent, applies its modifier and
// adds it there.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyTo

/** A modifier element that puts the view in a container of its own (a scroll): the elements before it apply to the container. */
interface ContainerElement : Modifier.Element {
    fun container(context: Context): ViewGroup
}

/** Creates a view with [factory] under the current parent, applies [modifier], runs [content] inside it. */
fun <V : View> emitView(
    modifier: Modifier = Modifier,
    factory: (Context) -> V,
    update: (V) -> Unit = {},
    content: (() -> Unit)? = null,
): V? {
    val composer = currentComposer
    val context = composer.context ?: composer.parent?.context ?: run {
        content?.invoke()
        return null
    }
    val elements = modifier.foldIn(ArrayList<Modifier.Element>()) { list, element -> list.apply { add(element) } }
    val at = elements.indexOfFirst { it is ContainerElement }
    if (at >= 0) {
        // The view fills its container's width unless the container wraps its own.
        val container = (elements[at] as ContainerElement).container(context)
        var view: V? = null
        emitView(elements.subList(0, at).fold(Modifier as Modifier) { m, e -> m then e }, { container }, {}) {
            val fill = container.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT
            view = emitView(elements.subList(at + 1, elements.size).fold(Modifier as Modifier) { m, e -> m then e }, factory, { v ->
                if (fill) v.updateParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
                update(v)
            }, content)
        }
        return view
    }
    val view = factory(context)
    view.layoutParams = layoutParamsFor(composer.parent)
    update(view)
    modifier.applyTo(view)
    composer.emit(view, content)
    return view
}

/** Wrap-content layout parameters of the kind [parent] takes. */
fun layoutParamsFor(parent: ViewGroup?): ViewGroup.LayoutParams {
    val w = ViewGroup.LayoutParams.WRAP_CONTENT
    return when (parent) {
        is LinearLayout -> LinearLayout.LayoutParams(w, w)
        is FrameLayout -> FrameLayout.LayoutParams(w, w)
        else -> ViewGroup.MarginLayoutParams(w, w)
    }
}

/** Changes the view's layout parameters in place. */
fun View.updateParams(block: ViewGroup.LayoutParams.() -> Unit) {
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.block()
    layoutParams = params
}

/** Pixels for a number of dp in this view's context. */
fun View.dpToPx(dp: Float): Int = if (dp.isNaN()) 0 else Math.round(dp * resources.displayMetrics.density)
