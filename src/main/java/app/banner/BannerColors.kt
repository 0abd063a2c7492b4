/*
 * A pair of background and content colors for a banner.
 */
package app.banner

import androidx.compose.ui.graphics.Color

data class BannerColors(
    val backgroundColor: Color,
    val contentColor: Color
)
