// Stand-in for Jetpack Compose fonts (androidx.compose.ui.text.font): weights, styles and families
// of font resources as plain values.
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

@Immutable
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val W100 = FontWeight(100)
        val W200 = FontWeight(200)
        val W300 = FontWeight(300)
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        val W700 = FontWeight(700)
        val W800 = FontWeight(800)
        val W900 = FontWeight(900)
        val Thin get() = W100
        val ExtraLight get() = W200
        val Light get() = W300
        val Normal get() = W400
        val Medium get() = W500
        val SemiBold get() = W600
        val Bold get() = W700
        val ExtraBold get() = W800
        val Black get() = W900
        val values: List<FontWeight> get() = listOf(W100, W200, W300, W400, W500, W600, W700, W800, W900)
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

@Immutable
interface Font {
    val weight: FontWeight
    val style: FontStyle
}

/** A font from a font resource. */
@Immutable
data class ResourceFont(val resId: Int, override val weight: FontWeight, override val style: FontStyle) : Font

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font = ResourceFont(resId, weight, style)

@Immutable
sealed class FontFamily {
    companion object {
        /**
         * Equal to SansSerif in this stub, since both are the same data class with the same name.
         * In Compose, Default is a family of its own and is not equal to SansSerif.
         */
        val Default: SystemFontFamily = SystemFontFamily("sans-serif")
        val SansSerif: SystemFontFamily = SystemFontFamily("sans-serif")
        val Serif: SystemFontFamily = SystemFontFamily("serif")
        val Monospace: SystemFontFamily = SystemFontFamily("monospace")
        val Cursive: SystemFontFamily = SystemFontFamily("cursive")
    }
}

data class SystemFontFamily internal constructor(val name: String) : FontFamily()

data class FontListFontFamily internal constructor(val fonts: List<Font>) : FontFamily()

fun FontFamily(fonts: List<Font>): FontFamily = FontListFontFamily(fonts)
fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())
