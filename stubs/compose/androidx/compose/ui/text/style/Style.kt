// Stand-in for Jetpack Compose text styles (androidx.compose.ui.text.style): alignment, decoration,
// overflow and indent as plain values.
package androidx.compose.ui.text.style

import androidx.compose.runtime.Immutable

@JvmInline
value class TextAlign(val value: Int) {
    /** Android gravity for the alignment. */
    val gravity: Int
        get() = when (value) {
            1 -> android.view.Gravity.LEFT
            2 -> android.view.Gravity.RIGHT
            3 -> android.view.Gravity.CENTER_HORIZONTAL
            6 -> android.view.Gravity.END
            else -> android.view.Gravity.START
        }

    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)
        fun values(): List<TextAlign> = listOf(Left, Right, Center, Justify, Start, End)
    }
}

@Immutable
class TextDecoration internal constructor(val mask: Int) {
    fun contains(other: TextDecoration): Boolean = (mask or other.mask) == mask
    operator fun plus(decoration: TextDecoration) = TextDecoration(mask or decoration.mask)
    override fun equals(other: Any?) = other is TextDecoration && other.mask == mask
    override fun hashCode() = mask

    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
        fun combine(decorations: List<TextDecoration>) = TextDecoration(decorations.fold(0) { acc, d -> acc or d.mask })
    }
}

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
    }
}
