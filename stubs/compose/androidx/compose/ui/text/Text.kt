// Stand-in for Jetpack Compose text (androidx.compose.ui.text): text styles, span styles and
// annotated strings as plain values, turned into Android text attributes and spans where a
// TextView shows them.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

@Immutable
class PlatformTextStyle(val includeFontPadding: Boolean = true)

@Immutable
data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
)

@Immutable
data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val platformStyle: PlatformTextStyle? = null,
) {
    /** Values of [other] that are set win over this style's. */
    fun merge(other: TextStyle?): TextStyle {
        if (other == null || other == Default) return this
        return TextStyle(
            color = if (other.color != Color.Unspecified) other.color else color,
            fontSize = if (other.fontSize.isSpecified) other.fontSize else fontSize,
            fontWeight = other.fontWeight ?: fontWeight,
            fontStyle = other.fontStyle ?: fontStyle,
            fontFamily = other.fontFamily ?: fontFamily,
            letterSpacing = if (other.letterSpacing.isSpecified) other.letterSpacing else letterSpacing,
            background = if (other.background != Color.Unspecified) other.background else background,
            textDecoration = other.textDecoration ?: textDecoration,
            textAlign = other.textAlign ?: textAlign,
            lineHeight = if (other.lineHeight.isSpecified) other.lineHeight else lineHeight,
            platformStyle = other.platformStyle ?: platformStyle,
        )
    }

    operator fun plus(other: TextStyle): TextStyle = merge(other)

    fun toSpanStyle(): SpanStyle = SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration)

    companion object {
        val Default = TextStyle()
    }
}

/** Text with styled ranges and string annotations. */
@Immutable
class AnnotatedString internal constructor(
    val text: String,
    val spanStyles: List<Range<SpanStyle>> = emptyList(),
    internal val annotations: List<Range<String>> = emptyList(),
) : CharSequence {
    constructor(text: String) : this(text, emptyList(), emptyList())

    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)
    override fun toString(): String = text

    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.tag == tag && it.start <= end && start <= it.end && (start < it.end || it.start == start) }

    fun getStringAnnotations(start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.start <= end && start <= it.end }

    class Builder(capacity: Int = 16) {
        private val text = StringBuilder(capacity)
        private val styles = ArrayList<Range<SpanStyle>>()
        private val annotations = ArrayList<Range<String>>()
        // Open ranges, innermost last: a SpanStyle, or a tag and annotation pair.
        private val openStyles = ArrayList<Pair<Any, Int>>()

        val length: Int get() = text.length

        fun append(text: String) {
            this.text.append(text)
        }

        fun append(char: Char) {
            text.append(char)
        }

        fun append(text: AnnotatedString) {
            val offset = this.text.length
            this.text.append(text.text)
            text.spanStyles.forEach { styles.add(Range(it.item, it.start + offset, it.end + offset)) }
            text.annotations.forEach { annotations.add(Range(it.item, it.start + offset, it.end + offset, it.tag)) }
        }

        fun addStyle(style: SpanStyle, start: Int, end: Int) {
            styles.add(Range(style, start, end))
        }

        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
            annotations.add(Range(annotation, start, end, tag))
        }

        fun pushStyle(style: SpanStyle): Int {
            openStyles.add(style to text.length)
            return openStyles.size - 1
        }

        fun pushStringAnnotation(tag: String, annotation: String): Int {
            openStyles.add((tag to annotation) to text.length)
            return openStyles.size - 1
        }

        /**
         * An empty stack throws IndexOutOfBoundsException here, where Compose's Builder fails its
         * "Nothing to pop." check with IllegalStateException.
         */
        fun pop() {
            val (item, start) = openStyles.removeAt(openStyles.size - 1)
            if (item is SpanStyle) {
                styles.add(Range(item, start, text.length))
            } else {
                val (tag, annotation) = item as Pair<*, *>
                annotations.add(Range(annotation as String, start, text.length, tag as String))
            }
        }

        /**
         * An index at or past the open count pops nothing here, while Compose checks the index and
         * throws IllegalStateException.
         */
        fun pop(index: Int) {
            while (openStyles.size > index) pop()
        }

        fun toAnnotatedString(): AnnotatedString = AnnotatedString(text.toString(), styles.toList(), annotations.toList())
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStyle(style)
    return try {
        block(this)
    } finally {
        pop(index)
    }
}

/** The annotated string as Android spanned text. */
fun AnnotatedString.toSpanned(): CharSequence {
    if (spanStyles.isEmpty()) return text
    val out = android.text.SpannableString(text)
    for (range in spanStyles) {
        val s = range.item
        val start = range.start.coerceIn(0, text.length)
        val end = range.end.coerceIn(start, text.length)
        if (s.color != Color.Unspecified) out.setSpan(android.text.style.ForegroundColorSpan(s.color.value.toInt()), start, end, 0)
        if (s.textDecoration?.contains(TextDecoration.Underline) == true) out.setSpan(android.text.style.UnderlineSpan(), start, end, 0)
        if (s.textDecoration?.contains(TextDecoration.LineThrough) == true) out.setSpan(android.text.style.StrikethroughSpan(), start, end, 0)
        if ((s.fontWeight?.weight ?: 400) >= 600) out.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, 0)
    }
    return out
}

class TextLayoutResult internal constructor(val text: AnnotatedString) {
    /**
     * Always 0 in this stub, whatever the position, while Compose gives the character offset
     * nearest the point.
     */
    fun getOffsetForPosition(position: androidx.compose.ui.geometry.Offset): Int = 0
}
