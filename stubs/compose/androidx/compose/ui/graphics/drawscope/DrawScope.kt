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

sealed class DrawStyle

object Fill : DrawStyle()

class Stroke(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: StrokeCap = StrokeCap.Butt,
    val join: StrokeJoin = StrokeJoin.Miter,
) : DrawStyle()

/** Drawing on an Android canvas of a given size. */
class DrawScope(val canvas: android.graphics.Canvas, val size: Size, override val density: Float) : Density {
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
