/*
 * Reserves a fixed leading margin and draws a thin filled bar at the start of each line the span
 * covers, borrowing the text paint for the bar.
 */
package actionsheet

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * [LeadingMarginSpan] that creates a vertical bar flush with the start of the text.
 */
class LeadingMarginBarSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 13

    override fun drawLeadingMargin(canvas: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        val style = paint?.style
        val color = paint?.color
        paint?.style = Paint.Style.FILL
        paint?.color = -7829368
        // The bar is 3 pixels wide and grows right for left-to-right text (dir 1) and left for
        // right-to-left text (dir -1). It covers each line from top to bottom.
        paint?.let { canvas?.drawRect(x.toFloat(), top.toFloat(), (x + 3 * dir).toFloat(), bottom.toFloat(), it) }
        // Restores the paint's style and colour so that text drawn later with the same paint is
        // unchanged.
        paint?.style = style
        if (color != null) {
            paint?.color = color
        }
    }
}
