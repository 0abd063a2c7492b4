package app.icons

import android.content.Context

/**
 * Converts density-independent pixels to pixels on the given context's display.
 */
object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())
}
