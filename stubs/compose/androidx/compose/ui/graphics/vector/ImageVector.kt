// Stand-in for Jetpack Compose vector graphics (androidx.compose.ui.graphics.vector): ImageVector and
// its path builder keep the path nodes; VectorDrawable draws them on an Android canvas.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.firstColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** One command of a vector path. */
sealed class PathNode {
    object Close : PathNode()
    data class MoveTo(val x: Float, val y: Float) : PathNode()
    data class RelativeMoveTo(val dx: Float, val dy: Float) : PathNode()
    data class LineTo(val x: Float, val y: Float) : PathNode()
    data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
    data class HorizontalTo(val x: Float) : PathNode()
    data class RelativeHorizontalTo(val dx: Float) : PathNode()
    data class VerticalTo(val y: Float) : PathNode()
    data class RelativeVerticalTo(val dy: Float) : PathNode()
    data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()
    data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode()
    data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
    data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()
    data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
    data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()
    data class ArcTo(
        val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
        val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float
    ) : PathNode()
    data class RelativeArcTo(
        val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
        val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float
    ) : PathNode()
}

class PathBuilder {
    private val _nodes = ArrayList<PathNode>()
    val nodes: List<PathNode> get() = _nodes

    private fun add(node: PathNode): PathBuilder {
        _nodes.add(node)
        return this
    }

    fun close() = add(PathNode.Close)
    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun moveToRelative(dx: Float, dy: Float) = add(PathNode.RelativeMoveTo(dx, dy))
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineTo(x: Float) = add(PathNode.HorizontalTo(x))
    fun horizontalLineToRelative(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    fun verticalLineTo(y: Float) = add(PathNode.VerticalTo(y))
    fun verticalLineToRelative(dy: Float) = add(PathNode.RelativeVerticalTo(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.QuadTo(x1, y1, x2, y2))
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode.RelativeQuadTo(dx1, dy1, dx2, dy2))
    fun arcTo(
        horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float,
        isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float
    ) = add(PathNode.ArcTo(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, x1, y1))
    fun arcToRelative(
        a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float
    ) = add(PathNode.RelativeArcTo(a, b, theta, isMoreThanHalf, isPositiveArc, dx1, dy1))
}

/** One filled or stroked path of a vector. */
class VectorPath(
    val name: String,
    val pathData: List<PathNode>,
    val pathFillType: PathFillType,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: StrokeCap,
    val strokeLineJoin: StrokeJoin,
    val strokeLineMiter: Float,
)

@Immutable
class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val paths: List<VectorPath>,
    val tintColor: Color,
    val tintBlendMode: BlendMode,
    val autoMirror: Boolean,
) {
    class Builder(
        private val name: String = "",
        private val defaultWidth: Dp,
        private val defaultHeight: Dp,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val tintColor: Color = Color.Unspecified,
        private val tintBlendMode: BlendMode = BlendMode.SrcIn,
        private val autoMirror: Boolean = false,
    ) {
        private val paths = ArrayList<VectorPath>()

        fun addPath(
            pathData: List<PathNode>,
            pathFillType: PathFillType = PathFillType.NonZero,
            name: String = "",
            fill: Brush? = null,
            fillAlpha: Float = 1f,
            stroke: Brush? = null,
            strokeAlpha: Float = 1f,
            strokeLineWidth: Float = 0f,
            strokeLineCap: StrokeCap = StrokeCap.Butt,
            strokeLineJoin: StrokeJoin = StrokeJoin.Miter,
            strokeLineMiter: Float = 4f,
            trimPathStart: Float = 0f,
            trimPathEnd: Float = 1f,
            trimPathOffset: Float = 0f,
        ): Builder {
            // trimPathStart, trimPathEnd and trimPathOffset are dropped here, so every path draws
            // whole, unlike Compose, which trims the path with them.
            paths.add(VectorPath(name, pathData, pathFillType, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter))
            return this
        }

        /**
         * All arguments are ignored and no group is opened, so later paths stay flat and
         * untransformed, unlike Compose, where they go into a rotated, scaled, translated and
         * clipped group.
         */
        fun addGroup(
            name: String = "", rotate: Float = 0f, pivotX: Float = 0f, pivotY: Float = 0f, scaleX: Float = 1f,
            scaleY: Float = 1f, translationX: Float = 0f, translationY: Float = 0f, clipPathData: List<PathNode> = emptyList(),
        ): Builder = this

        /**
         * This stub closes nothing, while Compose's clearGroup ends the current group.
         */
        fun clearGroup(): Builder = this

        fun build(): ImageVector =
            ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths.toList(), tintColor, tintBlendMode, autoMirror)
    }

    companion object
}

inline fun ImageVector.Builder.path(
    name: String = "",
    fill: Brush? = null,
    fillAlpha: Float = 1f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: StrokeCap = StrokeCap.Butt,
    strokeLineJoin: StrokeJoin = StrokeJoin.Miter,
    strokeLineMiter: Float = 4f,
    pathFillType: PathFillType = PathFillType.NonZero,
    pathBuilder: PathBuilder.() -> Unit
): ImageVector.Builder = addPath(
    PathBuilder().apply(pathBuilder).nodes, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha,
    strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter
)

/** Turns path nodes into an Android path in viewport units. */
fun List<PathNode>.toAndroidPath(target: android.graphics.Path = android.graphics.Path()): android.graphics.Path {
    var cx = 0f
    var cy = 0f
    var sx = 0f
    var sy = 0f
    var lastCtrlX = 0f
    var lastCtrlY = 0f
    var prevCubic = false
    for (node in this) {
        var cubic = false
        when (node) {
            PathNode.Close -> { target.close(); cx = sx; cy = sy }
            is PathNode.MoveTo -> { cx = node.x; cy = node.y; sx = cx; sy = cy; target.moveTo(cx, cy) }
            is PathNode.RelativeMoveTo -> { cx += node.dx; cy += node.dy; sx = cx; sy = cy; target.moveTo(cx, cy) }
            is PathNode.LineTo -> { cx = node.x; cy = node.y; target.lineTo(cx, cy) }
            is PathNode.RelativeLineTo -> { cx += node.dx; cy += node.dy; target.lineTo(cx, cy) }
            is PathNode.HorizontalTo -> { cx = node.x; target.lineTo(cx, cy) }
            is PathNode.RelativeHorizontalTo -> { cx += node.dx; target.lineTo(cx, cy) }
            is PathNode.VerticalTo -> { cy = node.y; target.lineTo(cx, cy) }
            is PathNode.RelativeVerticalTo -> { cy += node.dy; target.lineTo(cx, cy) }
            is PathNode.CurveTo -> {
                target.cubicTo(node.x1, node.y1, node.x2, node.y2, node.x3, node.y3)
                lastCtrlX = node.x2; lastCtrlY = node.y2; cx = node.x3; cy = node.y3; cubic = true
            }
            is PathNode.RelativeCurveTo -> {
                target.cubicTo(cx + node.dx1, cy + node.dy1, cx + node.dx2, cy + node.dy2, cx + node.dx3, cy + node.dy3)
                lastCtrlX = cx + node.dx2; lastCtrlY = cy + node.dy2; cx += node.dx3; cy += node.dy3; cubic = true
            }
            is PathNode.ReflectiveCurveTo -> {
                val rx = if (prevCubic) 2 * cx - lastCtrlX else cx
                val ry = if (prevCubic) 2 * cy - lastCtrlY else cy
                target.cubicTo(rx, ry, node.x1, node.y1, node.x2, node.y2)
                lastCtrlX = node.x1; lastCtrlY = node.y1; cx = node.x2; cy = node.y2; cubic = true
            }
            is PathNode.RelativeReflectiveCurveTo -> {
                val rx = if (prevCubic) 2 * cx - lastCtrlX else cx
                val ry = if (prevCubic) 2 * cy - lastCtrlY else cy
                target.cubicTo(rx, ry, cx + node.dx1, cy + node.dy1, cx + node.dx2, cy + node.dy2)
                lastCtrlX = cx + node.dx1; lastCtrlY = cy + node.dy1; cx += node.dx2; cy += node.dy2; cubic = true
            }
            is PathNode.QuadTo -> { target.quadTo(node.x1, node.y1, node.x2, node.y2); cx = node.x2; cy = node.y2 }
            is PathNode.RelativeQuadTo -> {
                target.quadTo(cx + node.dx1, cy + node.dy1, cx + node.dx2, cy + node.dy2); cx += node.dx2; cy += node.dy2
            }
            // Arcs are drawn as straight segments to their end point.
            is PathNode.ArcTo -> { cx = node.arcStartX; cy = node.arcStartY; target.lineTo(cx, cy) }
            is PathNode.RelativeArcTo -> { cx += node.arcStartDx; cy += node.arcStartDy; target.lineTo(cx, cy) }
        }
        prevCubic = cubic
    }
    return target
}

/** Draws an ImageVector, scaled to the drawable's bounds, optionally tinted. */
class VectorDrawable(val vector: ImageVector, var tint: Color = vector.tintColor) : android.graphics.drawable.Drawable() {
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    private var drawAlpha = 255

    /**
     * autoMirror is never read, so right-to-left layouts are not flipped as Compose's vector
     * painter flips them.
     */
    override fun draw(canvas: android.graphics.Canvas) {
        val b = bounds
        if (b.isEmpty || vector.viewportWidth <= 0f || vector.viewportHeight <= 0f) return
        canvas.save()
        canvas.translate(b.left.toFloat(), b.top.toFloat())
        canvas.scale(b.width() / vector.viewportWidth, b.height() / vector.viewportHeight)
        for (p in vector.paths) {
            val path = p.pathData.toAndroidPath()
            path.fillType = if (p.pathFillType == PathFillType.EvenOdd) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
            p.fill?.let {
                paint.style = android.graphics.Paint.Style.FILL
                paint.color = colorOf(it.firstColor(), p.fillAlpha)
                canvas.drawPath(path, paint)
            }
            p.stroke?.let {
                // Only the width is set for strokes: cap, join and miter keep the paint's defaults
                // (butt, miter, 4), while Compose strokes with the path's own values.
                paint.style = android.graphics.Paint.Style.STROKE
                paint.strokeWidth = p.strokeLineWidth
                paint.color = colorOf(it.firstColor(), p.strokeAlpha)
                canvas.drawPath(path, paint)
            }
        }
        canvas.restore()
    }

    private fun colorOf(color: Color, alpha: Float): Int {
        // A set tint replaces each path color and only the alpha product survives; tintBlendMode
        // is ignored, whereas Compose blends the tint with it (SrcIn by default). Example: opaque
        // red tint, fillAlpha 0.5, drawAlpha 255 gives alpha 127.
        val base = if (tint != Color.Unspecified) tint else color
        val a = (base.alpha * alpha * drawAlpha).toInt().coerceIn(0, 255)
        return (a shl 24) or (base.value.toInt() and 0xffffff)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    /**
     * Color filters set on this drawable are ignored, unlike Android's VectorDrawable, which
     * applies them.
     */
    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT

    /**
     * The dp value is used as pixels without density, so a 24.dp vector reports 24 px, while
     * Compose's vector painter converts it with the density.
     */
    override fun getIntrinsicWidth(): Int = vector.defaultWidth.value.toInt()
    override fun getIntrinsicHeight(): Int = vector.defaultHeight.value.toInt()
}

/** A painter that draws an ImageVector. */
class VectorPainter(val vector: ImageVector) : Painter() {
    override fun toDrawable(context: android.content.Context): android.graphics.drawable.Drawable = VectorDrawable(vector)
}

/**
 * A new painter is made at each call rather than remembered across recompositions as Compose does.
 */
@Composable
fun rememberVectorPainter(image: ImageVector): VectorPainter = VectorPainter(image)
