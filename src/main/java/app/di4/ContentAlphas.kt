package app.di4

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

object ContentAlphas {

    /**
     * Both alphas match, so this is 0.38 on every theme.
     */
    @Composable fun disabledAlpha(): Float = themedAlpha(lightAlpha = 0.38f, darkAlpha = 0.38f)

    @Composable fun secondaryAlpha(): Float = themedAlpha(lightAlpha = 1f, darkAlpha = 0.87f)

    @Composable fun tertiaryAlpha(): Float = themedAlpha(lightAlpha = 0.74f, darkAlpha = 0.6f)

    // Picks the first alpha when the content color contrasts with the theme's background
    @Composable private fun themedAlpha(lightAlpha: Float, darkAlpha: Float): Float {
        val contentColor = LocalContentColor.current
        // On a light theme, white content (luminance 1.0) gets lightAlpha and black (0.0) gets
        // darkAlpha; exactly 0.5 always gets darkAlpha.
        val highContrast = when (MaterialTheme.colors.isLight) {
            true -> (contentColor.luminance() > 0.5)
            false -> (contentColor.luminance() < 0.5)
        }
        return if (highContrast) lightAlpha else darkAlpha
    }
}
