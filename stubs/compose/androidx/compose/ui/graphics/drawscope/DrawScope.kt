// Stand-in for Jetpack Compose draw scopes (androidx.compose.ui.graphics.drawscope): a DrawScope
// draws on an Android canvas.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

sealed class DrawStyle

object Fill : DrawStyle()

class Stroke(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: StrokeCap = StrokeCap.Butt,
    val join: StrokeJoin = StrokeJoin.Miter,
) : DrawStyle()

/** Drawing on an Android canvas of a given size. */
class DrawScope(val canvas: android.graphics.Canvas, size: Size, override val density: Float) : Density {
    /** The size drawn into; an inset of [drawContext]'s transform narrows it. */
    var size: Size = size
        internal set
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    val drawContext: DrawContext by lazy { DrawContext(this) }
    override val fontScale: Float get() = 1f
    val center: Offset get() = Offset(size.width / 2f, size.height / 2f)

    private fun paint(color: Color, alpha: Float, style: DrawStyle) = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color.value.toInt()
        this.alpha = (color.alpha * alpha * 255).toInt()
        if (style is Stroke) {
            this.style = android.graphics.Paint.Style.STROKE
            strokeWidth = style.width
        }
    }

    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) =
        canvas.drawCircle(center.x, center.y, radius, paint(color, alpha, style))

    fun drawOval(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) =
        canvas.drawOval(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height, paint(color, alpha, style))

    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) =
        canvas.drawRect(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height, paint(color, alpha, style))

    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, alpha: Float = 1f) =
        canvas.drawLine(start.x, start.y, end.x, end.y, paint(color, alpha, Stroke(strokeWidth)))

    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill) =
        canvas.drawPath(path.internalPath, paint(color, alpha, style))
}

/** The canvas a draw scope draws on and the transform that moves and narrows it. */
class DrawContext internal constructor(private val scope: DrawScope) {
    val canvas: androidx.compose.ui.graphics.Canvas = androidx.compose.ui.graphics.Canvas(scope.canvas)
    val transform: DrawTransform = DrawTransform(scope)
}

class DrawTransform internal constructor(private val scope: DrawScope) {
    /** Moves the origin by ([left], [top]) and takes [right] and [bottom] off the size; negative values undo it. */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        scope.canvas.translate(left, top)
        scope.size = Size(scope.size.width - left - right, scope.size.height - top - bottom)
    }
}
