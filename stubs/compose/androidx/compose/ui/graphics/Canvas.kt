// Stand-in for Jetpack Compose's canvas and paint (androidx.compose.ui.graphics): a Canvas draws on an
// Android canvas; a Paint carries the alpha and colour filter that a layer is drawn with.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect

class Paint {
    var alpha: Float = 1f
    var colorFilter: ColorFilter? = null

    /** The Android paint with this alpha and colour filter. */
    fun asFrameworkPaint(): android.graphics.Paint = android.graphics.Paint().also { p ->
        p.alpha = Math.round(alpha.coerceIn(0f, 1f) * 255)
        p.colorFilter = colorFilter?.let { android.graphics.PorterDuffColorFilter(it.color.value.toInt(), porterDuffMode(it.blendMode)) }
    }
}

class Canvas(val nativeCanvas: android.graphics.Canvas) {
    /** Draws what follows into a layer over [bounds], composited with [paint] at the matching [restore]. */
    fun saveLayer(bounds: Rect, paint: Paint) {
        nativeCanvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.asFrameworkPaint())
    }

    fun restore() = nativeCanvas.restore()
}

private fun porterDuffMode(mode: BlendMode): android.graphics.PorterDuff.Mode = when (mode) {
    BlendMode.Clear -> android.graphics.PorterDuff.Mode.CLEAR
    BlendMode.Src -> android.graphics.PorterDuff.Mode.SRC
    BlendMode.Dst -> android.graphics.PorterDuff.Mode.DST
    BlendMode.SrcOver -> android.graphics.PorterDuff.Mode.SRC_OVER
    BlendMode.SrcAtop -> android.graphics.PorterDuff.Mode.SRC_ATOP
    BlendMode.Plus -> android.graphics.PorterDuff.Mode.ADD
    BlendMode.Modulate, BlendMode.Multiply -> android.graphics.PorterDuff.Mode.MULTIPLY
    BlendMode.Screen -> android.graphics.PorterDuff.Mode.SCREEN
    else -> android.graphics.PorterDuff.Mode.SRC_IN
}
