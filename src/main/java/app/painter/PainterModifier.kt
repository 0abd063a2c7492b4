package app.painter

import android.graphics.Canvas
import android.graphics.ColorFilter as AndroidColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.InspectorInfo
import painter.Painter

/**
 * The element [paint] appends: draws [painter] behind the content of the view it is applied to. With
 * [sizeToIntrinsics] the painter's intrinsic size is scaled into the view by [contentScale] and placed
 * by [alignment]; otherwise (or when the painter has no intrinsic size) it fills the view. [alpha] and
 * [colorFilter] go to the painter's draw.
 */
class PainterModifier(
    val painter: Painter,
    val sizeToIntrinsics: Boolean,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    inspectorInfo: InspectorInfo.() -> Unit,
) : Modifier.Element {

    override fun applyTo(view: View) {
        view.background = PainterDrawable(view.resources.displayMetrics.density, view.layoutDirection)
    }

    /** The size the painter is drawn at inside [box]. */
    private fun drawSize(box: Size): Size {
        val intrinsic = painter.intrinsicSize
        if (!sizeToIntrinsics || intrinsic.width.isNaN() || intrinsic.height.isNaN() || intrinsic.isEmpty()) return box
        val fit = Math.min(box.width / intrinsic.width, box.height / intrinsic.height)
        val scale = when (contentScale.scaleType) {
            ImageView.ScaleType.FIT_XY -> return box
            ImageView.ScaleType.CENTER_CROP -> Math.max(box.width / intrinsic.width, box.height / intrinsic.height)
            ImageView.ScaleType.CENTER_INSIDE -> Math.min(1f, fit)
            ImageView.ScaleType.CENTER -> 1f
            else -> fit
        }
        return intrinsic * scale
    }

    private inner class PainterDrawable(private val density: Float, private val layoutDirection: Int) : Drawable() {
        override fun draw(canvas: Canvas) {
            val box = bounds
            val size = drawSize(Size(box.width().toFloat(), box.height().toFloat()))
            val placed = Rect()
            Gravity.apply(alignment.gravity(), Math.round(size.width), Math.round(size.height), box, placed, layoutDirection)
            canvas.save()
            canvas.translate(placed.left.toFloat(), placed.top.toFloat())
            val scope = DrawScope(canvas, size, density)
            with(painter) { scope.draw(size, this@PainterModifier.alpha, this@PainterModifier.colorFilter) }
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: AndroidColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
