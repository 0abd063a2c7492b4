/*
 * Fixed colors for avatars. There are two lists of eight backgrounds, one for light themes and one
 * for dark themes, plus single colors. Avatar uses errorColor for text on light themes and
 * secondaryColor on dark themes.
 */
package app.banner

import androidx.compose.ui.graphics.Color

object BannerPalette {
    val primaryColor = Color(0xFF0F503C)
    val errorColor = Color(0xFFF7F5F2)
    val secondaryColor = Color(0xFF1E1919)

    /**
     * primaryColor is reused here as the fourth entry.
     */
    val lightPalette = listOf(
        Color(0xFF007891),
        Color(0xFF9B0032),
        Color(0xFFBE4B0A),
        primaryColor,
        Color(0xFF283750),
        Color(0xFF78286E),
        Color(0xFFCD2F7B),
        Color(0xFF9B6400)
    )

    val darkPalette = listOf(
        Color(0xFF14C8EB),
        Color(0xFFFA551E),
        Color(0xFFFF8C19),
        Color(0xFFB4DC19),
        Color(0xFFB4C8E1),
        Color(0xFFC8AFF0),
        Color(0xFFFFAFA5),
        Color(0xFFFAD24B)
    )
}
