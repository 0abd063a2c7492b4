// Stand-in for Jetpack Compose foundation text (androidx.compose.foundation.text): text shows in an
// Android TextView with the style's colour, size, weight, alignment and spans; ClickableText reports
// the character offset under a tap (the touch-down position mapped through the TextView's layout).
package androidx.compose.foundation.text

import android.graphics.PointF
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.emitView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toSpanned
import androidx.compose.ui.unit.TextUnitType

/**
 * Shows [text] in a TextView styled by [style]; [color] wins over the style's colour when set; a tap
 * hands [onClick] the character offset under the finger.
 */
fun textView(
    text: CharSequence,
    modifier: Modifier,
    style: TextStyle,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: ((Int) -> Unit)? = null,
): TextView? = emitView(modifier, { TextView(it) }, { view ->
    view.text = if (text is AnnotatedString) text.toSpanned() else text
    val c = if (color != Color.Unspecified) color else style.color
    if (c != Color.Unspecified) view.setTextColor(c.value.toInt())
    val size = style.fontSize
    if (size.type == TextUnitType.Sp) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.value)
    val family = style.fontFamily
    val weight = style.fontWeight?.weight ?: 400
    val italic = style.fontStyle == FontStyle.Italic
    var typeface: android.graphics.Typeface? = when (family) {
        is SystemFontFamily -> android.graphics.Typeface.create(family.name, android.graphics.Typeface.NORMAL)
        is FontListFontFamily -> {
            val font = family.fonts.filterIsInstance<ResourceFont>().minByOrNull { Math.abs(it.weight.weight - weight) }
            font?.let { f -> try { view.context.resources.getFont(f.resId) } catch (e: Exception) { null } }
        }
        else -> null
    }
    if (weight != 400 || italic) typeface = android.graphics.Typeface.create(typeface ?: android.graphics.Typeface.DEFAULT, weight, italic)
    if (typeface != null) view.typeface = typeface
    style.textAlign?.let { view.gravity = it.gravity }
    val decoration = style.textDecoration
    if (decoration != null) {
        var flags = view.paintFlags
        if (decoration.contains(TextDecoration.Underline)) flags = flags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        if (decoration.contains(TextDecoration.LineThrough)) flags = flags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        view.paintFlags = flags
    }
    if (style.platformStyle?.includeFontPadding == false) view.includeFontPadding = false
    if (maxLines != Int.MAX_VALUE) view.maxLines = maxLines
    if (overflow == TextOverflow.Ellipsis) view.ellipsize = android.text.TextUtils.TruncateAt.END
    if (onClick != null) {
        // The click that follows a touch reports where that touch went down; a click without a touch reports nothing.
        var down: PointF? = null
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) down = PointF(event.x, event.y)
            false
        }
        view.setOnClickListener { down?.let { onClick(view.getOffsetForPosition(it.x, it.y)) } }
    }
})

/** Text whose taps report the character offset under the finger, so each link in the text can be followed. */
@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    textView(text, modifier, style, maxLines = maxLines, overflow = overflow, onClick = onClick)
}

