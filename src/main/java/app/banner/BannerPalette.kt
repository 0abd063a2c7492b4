package app.banner

/**
 * Both lists have eight entries, and lightPalette reuses primaryColor as its fourth entry.
 */
object BannerPalette {
    val primaryColor = f0.b_2.e(0xFF0F503C)
    /**
     * Avatar uses errorColor as the text color in light theme, next to lightPalette.
     */
    val errorColor = f0.b_2.e(0xFFF7F5F2)
    val secondaryColor = f0.b_2.e(0xFF1E1919)

    val lightPalette = listOf(
        f0.b_2.e(0xFF007891),
        f0.b_2.e(0xFF9B0032),
        f0.b_2.e(0xFFBE4B0A),
        primaryColor,
        f0.b_2.e(0xFF283750),
        f0.b_2.e(0xFF78286E),
        f0.b_2.e(0xFFCD2F7B),
        f0.b_2.e(0xFF9B6400)
    )

    val darkPalette = listOf(
        f0.b_2.e(0xFF14C8EB),
        f0.b_2.e(0xFFFA551E),
        f0.b_2.e(0xFFFF8C19),
        f0.b_2.e(0xFFB4DC19),
        f0.b_2.e(0xFFB4C8E1),
        f0.b_2.e(0xFFC8AFF0),
        f0.b_2.e(0xFFFFAFA5),
        f0.b_2.e(0xFFFAD24B)
    )
}
