/*
 * Dims the whole view with a fill colour except for a circular spotlight. setSpotlight stores the
 * centre and radius, builds a radial gradient that is clear at the middle and turns into the
 * elevated background colour at the edge, and redraws. onDraw first fills the canvas, then paints
 * the circle with SRC mode so that its gradient replaces the fill rather than blending with it.
 */
package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dropbox.app.hellosign.R.color as ColorIds

class SpotlightView : View {
    private val center = Point()
    /**
     * Stays 0 until setSpotlight is called, so only the fill is drawn before then.
     */
    private var radius = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(ColorIds.color__brighten, null)
        style = Paint.Style.FILL
    }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(ColorIds.color__brighten, null)
        style = Paint.Style.FILL
        // SRC writes the gradient's colours, transparency included, straight over the fill, which
        // opens a see-through hole.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPaint(fillPaint)
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius, gradientPaint)
    }

    fun setSpotlight(x: Int, y: Int, radius: Float) {
        center.x = x
        center.y = y
        this.radius = radius
        // With radius 100, the gradient is fully transparent out to 40 px from the centre, then
        // moves to the background colour by 100 px.
        gradientPaint.shader = RadialGradient(
            x.toFloat(),
            y.toFloat(),
            radius,
            intArrayOf(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                context.getColor(ColorIds.color__elevated__background)
            ),
            floatArrayOf(0f, .4f, 1f),
            Shader.TileMode.MIRROR
        )
        invalidate()
    }
}
