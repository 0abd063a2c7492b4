// Stand-in for Jetpack Compose UI graphics (androidx.compose.ui.graphics): colours (ARGB in a Long),
// brushes, shapes, paths and bitmaps as plain values, turned into Android drawables where a view
// shows them.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A colour; [value] holds the ARGB bits (0x10 alone means unspecified). */
@Immutable
@JvmInline
value class Color(val value: Long) {
    /**
     * The ARGB bits sit in the low 32 bits of value here, so these getters shift by 24, 16, 8 and
     * 0; Compose's Color keeps sRGB ARGB in the high 32 bits of a ULong, so the two values do not
     * match.
     */
    val alpha: Float get() = ((value shr 24) and 0xff).toFloat() / 255f
    val red: Float get() = ((value shr 16) and 0xff).toFloat() / 255f
    val green: Float get() = ((value shr 8) and 0xff).toFloat() / 255f
    val blue: Float get() = (value and 0xff).toFloat() / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    operator fun component1() = red
    operator fun component2() = green
    operator fun component3() = blue
    operator fun component4() = alpha

    /**
     * Prints the hex ARGB, for example "Color(#FF000000)" for Black, unlike Compose, which prints
     * the float components and the colour space name.
     */
    override fun toString() = if (this == Unspecified) "Color.Unspecified" else "Color(#%08X)".format(value.toInt())

    companion object {
        val Black = Color(0xFF000000L)
        val DarkGray = Color(0xFF444444L)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val White = Color(0xFFFFFFFFL)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Cyan = Color(0xFF00FFFFL)
        val Magenta = Color(0xFFFF00FFL)
        val Transparent = Color(0x00000000L)
        val Unspecified = Color(0x10L shl 32)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff) shl 24) or ((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff))

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color((red * 255 + 0.5f).toInt(), (green * 255 + 0.5f).toInt(), (blue * 255 + 0.5f).toInt(), (alpha * 255 + 0.5f).toInt())

val Color.isSpecified: Boolean get() = this != Color.Unspecified

fun Color.luminance(): Float {
    fun lin(c: Float) = if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4).toFloat()
    return 0.2126f * lin(red) + 0.7152f * lin(green) + 0.0722f * lin(blue)
}

@Immutable
sealed class Brush

@Immutable
data class SolidColor(val value: Color) : Brush()


/** The first colour of a brush, used where a view takes a single colour. */
fun Brush.firstColor(): Color = when (this) {
    is SolidColor -> value
}

@JvmInline
value class PathFillType(val value: Int) {
    companion object {
        val NonZero = PathFillType(0)
        val EvenOdd = PathFillType(1)
    }
}

@JvmInline
value class StrokeCap(val value: Int) {
    companion object {
        val Butt = StrokeCap(0)
        val Round = StrokeCap(1)
        val Square = StrokeCap(2)
    }
}

@JvmInline
value class StrokeJoin(val value: Int) {
    companion object {
        val Miter = StrokeJoin(0)
        val Round = StrokeJoin(1)
        val Bevel = StrokeJoin(2)
    }
}

@JvmInline
value class BlendMode(val value: Int) {
    companion object {
        val Clear = BlendMode(0)
        val Src = BlendMode(1)
        val Dst = BlendMode(2)
        val SrcOver = BlendMode(3)
        val SrcIn = BlendMode(5)
        val SrcAtop = BlendMode(9)
        val Plus = BlendMode(12)
        val Modulate = BlendMode(13)
        val Screen = BlendMode(14)
        val Multiply = BlendMode(24)
    }
}

/** A colour filter: a tint colour and how it blends. */
@Immutable
class ColorFilter internal constructor(val color: Color, val blendMode: BlendMode) {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = ColorFilter(color, blendMode)
    }
}

/** A path in Android graphics terms. */
class Path(val internalPath: android.graphics.Path = android.graphics.Path()) {
    var fillType: PathFillType = PathFillType.NonZero
        set(value) {
            field = value
            internalPath.fillType = if (value == PathFillType.EvenOdd) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
        }

    fun moveTo(x: Float, y: Float) = internalPath.moveTo(x, y)
    fun relativeMoveTo(dx: Float, dy: Float) = internalPath.rMoveTo(dx, dy)
    fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)
    fun relativeLineTo(dx: Float, dy: Float) = internalPath.rLineTo(dx, dy)
    fun quadraticBezierTo(x1: Float, y1: Float, x2: Float, y2: Float) = internalPath.quadTo(x1, y1, x2, y2)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = internalPath.cubicTo(x1, y1, x2, y2, x3, y3)
    fun relativeCubicTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        internalPath.rCubicTo(dx1, dy1, dx2, dy2, dx3, dy3)
    fun addRect(rect: Rect) = internalPath.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CW)
    fun addOval(oval: Rect) = internalPath.addOval(oval.left, oval.top, oval.right, oval.bottom, android.graphics.Path.Direction.CW)
    fun close() = internalPath.close()
    fun reset() = internalPath.reset()
}

/** The outline of a shape at one size. */
sealed class Outline {
    class Rectangle(val rect: Rect) : Outline()
    class Rounded(val rect: Rect, val radius: Float) : Outline()
    class Generic(val path: Path) : Outline()
}

@Stable
interface Shape {
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}

val RectangleShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(0f, 0f, size.width, size.height))
    override fun toString() = "RectangleShape"
}

/** A bitmap as Compose sees it. */
class ImageBitmap internal constructor(val asAndroidBitmap: android.graphics.Bitmap) {
    val width: Int get() = asAndroidBitmap.width
    val height: Int get() = asAndroidBitmap.height
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = asAndroidBitmap

