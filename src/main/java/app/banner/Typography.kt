/*
 * Defines the app's text scale: titles, labels, paragraphs and monospace styles. Each is built
 * with the shared platformStyle from TypographyKt. Title styles get titleFontFamily and the others
 * get fontFamily through withFontFamily. Mono styles set FontFamily.Monospace directly.
 */
package app.banner

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Every style has a default, so Typography() gives the full scale, and copy() can swap out single
 * styles. Because it is a data class, two instances are equal when all their styles are equal.
 * withFontFamily only fills in a family when the style has none, so a style passed in with its own
 * family keeps it. Line heights stay fixed in sp, for example a 28 sp title on a 36 sp line.
 */
data class Typography(
    val titleLarge: TextStyle = TextStyle(
        fontSize = 28.sp, lineHeight = 36.sp, platformStyle = platformStyle
    ).withFontFamily(titleFontFamily),
    val titleStandard: TextStyle = TextStyle(
        fontSize = 22.sp, lineHeight = 28.sp, platformStyle = platformStyle
    ).withFontFamily(titleFontFamily),
    val titleSmall: TextStyle = TextStyle(
        fontSize = 16.sp, lineHeight = 26.sp, platformStyle = platformStyle
    ).withFontFamily(titleFontFamily),

    val labelXLarge: TextStyle = TextStyle(
        fontSize = 20.sp, lineHeight = 26.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val labelLarge: TextStyle = TextStyle(
        fontSize = 16.sp, lineHeight = 20.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val labelStandard: TextStyle = TextStyle(
        fontSize = 14.sp, lineHeight = 18.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val labelSmall: TextStyle = TextStyle(
        fontSize = 12.sp, lineHeight = 16.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val labelXSmall: TextStyle = TextStyle(
        fontSize = 10.sp, lineHeight = 14.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),

    val paragraphXLarge: TextStyle = TextStyle(
        fontSize = 20.sp, lineHeight = 30.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val paragraphLarge: TextStyle = TextStyle(
        fontSize = 16.sp, lineHeight = 24.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val paragraphStandard: TextStyle = TextStyle(
        fontSize = 14.sp, lineHeight = 22.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),
    val paragraphSmall: TextStyle = TextStyle(
        fontSize = 12.sp, lineHeight = 20.sp, platformStyle = platformStyle
    ).withFontFamily(fontFamily),

    val monoLarge: TextStyle = TextStyle(
        fontSize = 16.sp, fontFamily = FontFamily.Monospace, lineHeight = 24.sp,
        platformStyle = platformStyle
    ),
    val monoStandard: TextStyle = TextStyle(
        fontSize = 14.sp, fontFamily = FontFamily.Monospace, lineHeight = 22.sp,
        platformStyle = platformStyle
    ),
    val monoSmall: TextStyle = TextStyle(
        fontSize = 12.sp, fontFamily = FontFamily.Monospace, lineHeight = 20.sp,
        platformStyle = platformStyle
    ),
    val monoXSmall: TextStyle = TextStyle(
        fontSize = 10.sp, fontFamily = FontFamily.Monospace, lineHeight = 18.sp,
        platformStyle = platformStyle
    )
)
