package fontscale

import android.content.Context

/**
 * Reads the font scale that the user set for the device from a context's configuration.
 */
object FontScaleCalculator {
    @JvmStatic
    fun calculate(context: Context): Float = context.resources.configuration.fontScale
}
