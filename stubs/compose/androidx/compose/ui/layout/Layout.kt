// Stand-in for Jetpack Compose layout types (androidx.compose.ui.layout): content scaling and layout
// coordinates reported from the Android view's layout.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.applyTo
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

/** How an image is scaled into its bounds, as an Android ImageView scale type. */
class ContentScale private constructor(val scaleType: android.widget.ImageView.ScaleType) {
    companion object {
        val Crop = ContentScale(android.widget.ImageView.ScaleType.CENTER_CROP)
        val Fit = ContentScale(android.widget.ImageView.ScaleType.FIT_CENTER)
        val FillBounds = ContentScale(android.widget.ImageView.ScaleType.FIT_XY)
        val FillWidth = ContentScale(android.widget.ImageView.ScaleType.FIT_CENTER)
        val FillHeight = ContentScale(android.widget.ImageView.ScaleType.FIT_CENTER)
        val Inside = ContentScale(android.widget.ImageView.ScaleType.CENTER_INSIDE)
        val None = ContentScale(android.widget.ImageView.ScaleType.CENTER)
    }
}

/** Where a laid-out view sits. */
class LayoutCoordinates internal constructor(private val view: android.view.View) {
    val size: IntSize get() = IntSize(view.width, view.height)
    val isAttached: Boolean get() = view.isAttachedToWindow

    fun positionInWindow(): Offset {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        return Offset(loc[0].toFloat(), loc[1].toFloat())
    }

    fun positionInRoot(): Offset = positionInWindow()

    fun boundsInWindow(): Rect {
        val p = positionInWindow()
        return Rect(p.x, p.y, p.x + view.width, p.y + view.height)
    }
}


fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    element("onGloballyPositioned") { v ->
        v.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> onGloballyPositioned(LayoutCoordinates(view)) }
    }


/** How a layout places its children; in the stand-in the Android view group that the node is does it. */
interface MeasurePolicy

/** What a lowered layout runs with its node's updater: applies [modifier] to the node's view. */
fun materializerOf(modifier: Modifier): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1586257396, false) { _: Any?, composer: androidx.compose.runtime.Composer, _: Int ->
        composer.parent?.let { modifier.applyTo(it) }
    }
