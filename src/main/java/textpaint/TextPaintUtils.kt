package textpaint

import android.text.TextPaint
import kotlin.math.roundToInt

object TextPaintUtils {
    /**
     * Sets the paint's alpha from a 0..1 fraction; NaN leaves the paint's alpha as it is.
     */
    @JvmStatic
    fun applyAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
