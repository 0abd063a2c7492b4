// Stand-in for Jetpack Compose's graphics layer (androidx.compose.ui.graphics.graphicsLayer): the
// layer's properties go to the Android view's own render properties (elevation, outline and clipping,
// shadow colours).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val DefaultShadowColor: Color = Color.Black

/** The properties a graphics layer block sets, with the view's density for its conversions. */
class GraphicsLayerScope internal constructor(override val density: Float) : Density {
    override val fontScale: Float get() = 1f
    var shadowElevation: Float = 0f
    var shape: Shape = RectangleShape
    var clip: Boolean = false
    var ambientShadowColor: Color = DefaultShadowColor
    var spotShadowColor: Color = DefaultShadowColor
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = element("graphicsLayer") { v ->
    val layer = GraphicsLayerScope(v.resources.displayMetrics.density).apply(block)
    v.elevation = layer.shadowElevation
    v.clipToOutline = layer.clip
    v.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
            val size = Size(view.width.toFloat(), view.height.toFloat())
            when (val o = layer.shape.createOutline(size, LayoutDirection.Ltr, Density(layer.density))) {
                is Outline.Rounded -> outline.setRoundRect(0, 0, view.width, view.height, o.radius)
                else -> outline.setRect(0, 0, view.width, view.height)
            }
        }
    }
    if (android.os.Build.VERSION.SDK_INT >= 28) {
        v.outlineAmbientShadowColor = layer.ambientShadowColor.value.toInt()
        v.outlineSpotShadowColor = layer.spotShadowColor.value.toInt()
    }
}
