package app.banner

import o0.a0_2

/**
 * Every BannerDefaults variant puts text.onAccent into contentColor.
 */
data class BannerColors(
    val backgroundColor: a0_2,
    val contentColor: a0_2
)
