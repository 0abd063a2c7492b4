/*
 * Draws a text string centered over a shape whose geometry comes from the drawContent callback.
 * Text, stroke and fill paints are set up once at construction. Each draw hands drawContent the
 * fill rectangle and fill paint, then the border rectangle and stroke paint when strokeWidth is
 * positive, and finally draws the text on top. Alpha and color filter changes reach only the text
 * paint.
 */
package app.initials

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

/**
 * Drawable that draws centered text on top of a filled and optionally stroked shape,
 * where the shape itself is drawn by [drawContent].
 */
internal class InitialsDrawable(
    private val text: String,
    private val size: Float,
    color: Int,
    private val textSize: Float,
    fakeBold: Boolean,
    typeface: Typeface?,
    strokeColor: Int,
    private val strokeWidth: Float,
    fillColor: Int,
    shape: RectShape,
    private val drawContent: (Canvas, RectF, Paint) -> Unit
) : ShapeDrawable(shape) {
    private val textPaint = Paint()
    private val strokePaint = Paint()
    private val fillPaint = Paint()

    init {
        // Text paint
        textPaint.color = color
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = fakeBold
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = typeface
        textPaint.textAlign = Paint.Align.CENTER

        // Border paint
        strokePaint.color = strokeColor
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        // Fill paint
        fillPaint.color = fillColor
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val r = bounds

        // Draw fill
        val fillRect = RectF(bounds)
        // Shrinks the fill by half the stroke width on each side so it lies under the stroke's
        // centerline; 100 px bounds with strokeWidth 4 give a fill from 2 to 98.
        fillRect.left = fillRect.left + strokeWidth / 2
        fillRect.right = fillRect.right - strokeWidth / 2
        fillRect.top = fillRect.top + strokeWidth / 2
        fillRect.bottom = fillRect.bottom - strokeWidth / 2
        drawContent(canvas, fillRect, fillPaint)

        // Draw border
        if (strokeWidth > 0) {
            val borderRect = RectF(bounds)
            // Stroke is centered on its path, so insetting by half keeps the whole border inside
            // bounds.
            borderRect.inset(strokeWidth / 2, strokeWidth / 2)
            drawContent(canvas, borderRect, strokePaint)
        }

        // Draw text
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        // A negative size means the text is centered within the drawable's bounds instead.
        val width = if (size < 0) bounds.width().toFloat() else size
        val height = if (size < 0) bounds.height().toFloat() else size
        textPaint.textSize = textSize
        // Ascent is negative, so this centers the glyph box vertically; height 100, ascent -30 and
        // descent 10 give 50 + 10 = 60.
        val baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, width / 2, baseline, textPaint)
        canvas.restoreToCount(count)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Truncates the float size toward zero, so 47.9 reports 47.
     */
    override fun getIntrinsicWidth(): Int {
        return size.toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return size.toInt()
    }
}
