/*
 * Base class for drawable content. draw compares the requested alpha and color filter with those
 * from the previous call and offers any change to the subclass through applyAlpha and
 * applyColorFilter. When the subclass refuses, the value is kept in a reusable layer Paint. draw
 * then insets the canvas to the requested size, calls onDraw directly or inside saveLayer, and
 * removes the inset.
 */
package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * [Painter] implementations encapsulate all the logic to draw the desired content within
 * the size passed to [draw].
 */
public abstract class Painter {

    private var layer: Paint? = null
    private var useLayer: Boolean = false
    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1.0f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val drawLambda: DrawScope.() -> Unit = { onDraw() }

    public abstract val intrinsicSize: Size

    protected abstract fun applyAlpha(alpha: Float): Boolean

    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    public fun DrawScope.draw(size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // When applyAlpha returns false, the subclass cannot apply alpha itself, so an alpha below
        // 1 is routed through the layer paint.
        if (this@Painter.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    layer?.alpha = alpha
                    useLayer = false
                } else {
                    val paint = layer ?: Paint().also { layer = it }
                    paint.alpha = alpha
                    useLayer = true
                }
            }
            this@Painter.alpha = alpha
        }
        if (this@Painter.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layer?.colorFilter = null
                    useLayer = false
                } else {
                    val paint = layer ?: Paint().also { layer = it }
                    paint.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this@Painter.colorFilter = colorFilter
        }
        if (this@Painter.layoutDirection != layoutDirection) {
            this@Painter.layoutDirection = layoutDirection
        }

        // Confine drawing to the requested size
        val right = this.size.width - size.width
        // right and bottom are how far the scope exceeds the requested size. For example, a 100x80
        // scope and a 60x50 size give insets of 40 and 30, leaving a 60x50 area at the top-left.
        val bottom = this.size.height - size.height
        drawContext.transform.inset(0.0f, 0.0f, right, bottom)
        // Zero alpha or an empty size skips drawing entirely, but the inset is still undone below.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            if (useLayer) {
                // Draw through an offscreen layer so alpha and color filter apply to the whole content
                val layerRect = Rect(Offset.Zero, Size(size.width, size.height))
                val canvas = drawContext.canvas
                val paint = layer ?: Paint().also { layer = it }
                try {
                    canvas.saveLayer(layerRect, paint)
                    onDraw()
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw()
            }
        }
        // Undoes the inset so the scope's transform is left unchanged for later drawing.
        drawContext.transform.inset(-0.0f, -0.0f, -right, -bottom)
    }

    protected abstract fun DrawScope.onDraw()
}
