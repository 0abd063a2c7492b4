package app.di4

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

object ContentAlphas {

    /**
     * Both alphas match, so this is 0.38 on every theme.
     */
    @Composable fun disabledAlpha(): Float = themedAlpha(highContrastAlpha = 0.38f, lowContrastAlpha = 0.38f)

    @Composable fun secondaryAlpha(): Float = themedAlpha(highContrastAlpha = 1f, lowContrastAlpha = 0.87f)

    @Composable fun tertiaryAlpha(): Float = themedAlpha(highContrastAlpha = 0.74f, lowContrastAlpha = 0.6f)

    // Picks the first alpha for light content on a light theme or dark content on a dark theme,
    // which Compose Material calls high contrast
    @Composable private fun themedAlpha(highContrastAlpha: Float, lowContrastAlpha: Float): Float {
        val contentColor = LocalContentColor.current
        // On a light theme, white content (luminance 1.0) gets highContrastAlpha and black (0.0) gets
        // lowContrastAlpha; exactly 0.5 always gets lowContrastAlpha.
        val highContrast = when (MaterialTheme.colors.isLight) {
            true -> (contentColor.luminance() > 0.5)
            false -> (contentColor.luminance() < 0.5)
        }
        return if (highContrast) highContrastAlpha else lowContrastAlpha
    }
}
