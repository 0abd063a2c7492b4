package app.banner

object BannerDefaults {
    val spacingSmall: Float = 12f
    val spacingLarge: Float = 16f

    /**
     * All three variants use text.onAccent for content and differ only in background:
     * primary.base, secondary.subtle and tertiary. tertiaryColors matches the AvatarContainer
     * defaults.
     */
    fun primaryColors(composer: Y.h_2): BannerColors {
        composer.e(-1868776042)
        val backgroundColor = (composer.l(LocalAppColors) as AppColors).primary.base
        val contentColor = (composer.l(LocalAppColors) as AppColors).text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        composer.E()
        return colors
    }

    fun secondaryColors(composer: Y.h_2): BannerColors {
        composer.e(-1712373416)
        val backgroundColor = (composer.l(LocalAppColors) as AppColors).secondary.subtle
        val contentColor = (composer.l(LocalAppColors) as AppColors).text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        composer.E()
        return colors
    }

    fun tertiaryColors(composer: Y.h_2): BannerColors {
        composer.e(-1580220159)
        val backgroundColor = (composer.l(LocalAppColors) as AppColors).tertiary
        val contentColor = (composer.l(LocalAppColors) as AppColors).text.onAccent
        val colors = BannerColors(backgroundColor, contentColor)
        composer.E()
        return colors
    }
}
