/*
 * Builds styled text piece by piece. Each appended string gets a foreground color span covering
 * exactly its own characters, and builder exposes the accumulated text.
 */
package app.spans

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColoredTextBuilder(private val context: Context) {
    val builder = SpannableStringBuilder()

    fun appendColored(@ColorRes colorRes: Int, str: String) {
        val span = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
        // With 5 characters already present, appending "abc" spans 5 to 8.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking the color.
        val start = builder.length
        val end = str.length + start
        builder.append(str)
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
