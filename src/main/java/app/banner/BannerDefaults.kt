/*
 * Banner color pairs read from the current app theme. All three use text.onAccent as the content
 * color and differ only in background. Each must be called from composition because it reads
 * LocalAppColors.current.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BannerDefaults {
    /**
     * Spacing constants for banners.
     */
    val spacingSmall: Dp = 12.dp
    val spacingLarge: Dp = 16.dp

    @Composable
    fun primaryColors(): BannerColors {
        // primaryColors uses the theme's primary base color.
        val backgroundColor = LocalAppColors.current.primary.base
        val contentColor = LocalAppColors.current.text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        return colors
    }

    @Composable
    fun secondaryColors(): BannerColors {
        // secondaryColors uses the theme's subtle secondary color.
        val backgroundColor = LocalAppColors.current.secondary.subtle
        val contentColor = LocalAppColors.current.text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        return colors
    }

    @Composable
    fun tertiaryColors(): BannerColors {
        // tertiaryColors uses the theme's tertiary color.
        val backgroundColor = LocalAppColors.current.tertiary
        val contentColor = LocalAppColors.current.text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        return colors
    }
}
