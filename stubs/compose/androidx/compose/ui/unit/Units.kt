// Stand-in for Jetpack Compose UI units (androidx.compose.ui.unit): Dp, TextUnit (sp/em), sizes and
// offsets as plain values; Density converts with the display metrics.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
operator fun Int.times(other: Dp) = Dp(this * other.value)
operator fun Float.times(other: Dp) = Dp(this * other.value)
/**
 * An Unspecified (NaN) operand does not carry through in min or max here: min(Dp.Unspecified,
 * 5.dp) gives 5.dp, while Compose gives NaN whenever either side is NaN.
 */
fun min(a: Dp, b: Dp): Dp = if (a.value <= b.value) a else b
fun max(a: Dp, b: Dp): Dp = if (a.value >= b.value) a else b
val Dp.isSpecified: Boolean get() = !value.isNaN()
fun Dp.coerceAtLeast(minimumValue: Dp): Dp = if (value < minimumValue.value) minimumValue else this

@Immutable
data class DpSize(val width: Dp, val height: Dp) {
    companion object {
        val Zero = DpSize(Dp(0f), Dp(0f))
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

enum class TextUnitType { Unspecified, Sp, Em }

/** A text size: the unit in the high word, the float bits in the low word. */
@Immutable
@JvmInline
value class TextUnit(val packedValue: Long) {
    val type: TextUnitType
        get() = when (packedValue ushr 32) {
            1L -> TextUnitType.Sp
            2L -> TextUnitType.Em
            else -> TextUnitType.Unspecified
        }
    val value: Float get() = java.lang.Float.intBitsToFloat((packedValue and 0xffffffffL).toInt())
    val isSp: Boolean get() = type == TextUnitType.Sp
    val isEm: Boolean get() = type == TextUnitType.Em
    val isSpecified: Boolean get() = type != TextUnitType.Unspecified
    val isUnspecified: Boolean get() = type == TextUnitType.Unspecified
    /**
     * Unspecified times or divided by a number quietly stays Unspecified here, while Compose
     * throws for arithmetic on Unspecified.
     */
    operator fun times(other: Float) = pack(packedValue ushr 32, value * other)
    operator fun div(other: Float) = pack(packedValue ushr 32, value / other)
    override fun toString() = when (type) {
        TextUnitType.Sp -> "$value.sp"
        TextUnitType.Em -> "$value.em"
        else -> "Unspecified"
    }

    companion object {
        /**
         * Its value reads as 0f in this stub, while in Compose Unspecified.value is NaN.
         */
        val Unspecified = TextUnit(0L)
    }
}

internal fun pack(unit: Long, v: Float) = TextUnit((unit shl 32) or (java.lang.Float.floatToRawIntBits(v).toLong() and 0xffffffffL))

val Int.sp: TextUnit get() = pack(1, toFloat())
val Float.sp: TextUnit get() = pack(1, this)
val Double.sp: TextUnit get() = pack(1, toFloat())

@Immutable
data class IntOffset(val x: Int, val y: Int) {
    companion object {
        val Zero = IntOffset(0, 0)
    }
}

@Immutable
data class IntSize(val width: Int, val height: Int) {
    companion object {
        val Zero = IntSize(0, 0)
    }
}

enum class LayoutDirection { Ltr, Rtl }

/** Pixel density of a display. */
@Stable
interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    /**
     * Dp.Unspecified gives 0 here, because Math.round(NaN) is 0, while Compose's rounding throws
     * on NaN.
     */
    fun Dp.roundToPx(): Int = Math.round(value * density)
    /**
     * Em converts here as value times density, while Compose allows only Sp and throws for other
     * units.
     */
    fun TextUnit.toPx(): Float = value * density * (if (isSp) fontScale else 1f)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun Dp.toSp(): TextUnit = pack(1, value / fontScale)
    /**
     * Any unit converts here, while Compose accepts only Sp.
     */
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

fun Density(context: android.content.Context): Density =
    Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)

