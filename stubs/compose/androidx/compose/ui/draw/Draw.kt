// Stand-in for Jetpack Compose draw modifiers (androidx.compose.ui.draw): clipping, alpha, shadow and
// custom drawing applied to the Android view.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

fun Modifier.clip(shape: Shape): Modifier = element("clip") { v ->
    v.clipToOutline = true
    v.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
            val d = view.resources.displayMetrics.density
            when (val o = shape.createOutline(Size(view.width.toFloat(), view.height.toFloat()), LayoutDirection.Ltr, Density(d))) {
                is Outline.Rounded -> outline.setRoundRect(0, 0, view.width, view.height, o.radius)
                else -> outline.setRect(0, 0, view.width, view.height)
            }
        }
    }
}

/** Clips the content to the bounds of its view. */
fun Modifier.clipToBounds(): Modifier = clip(androidx.compose.ui.graphics.RectangleShape)
