/*
 * Draws an oval filling the given bounds; AvatarView uses it for circular initials avatars.
 */
package com.dropbox.common.avatar.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal object OvalDrawer : (Canvas, RectF, Paint) -> Unit {
    override fun invoke(canvas: Canvas, bounds: RectF, paint: Paint) {
        canvas.drawOval(bounds, paint)
    }
}
