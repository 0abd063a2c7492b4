/*
 * Draws a rounded rectangle over the given bounds, using one radius for both corner axes;
 * AvatarView passes its square corner radius.
 */
package com.dropbox.common.avatar.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal class RoundRectDrawer(private val radius: Float) : (Canvas, RectF, Paint) -> Unit {
    override fun invoke(canvas: Canvas, bounds: RectF, paint: Paint) {
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }
}
