package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A colour and its subtle variant. */
@Stable
class ColorRole(val base: Color, val subtle: Color)

/** The colour of text on an accent background. */
@Stable
class TextColors(val onAccent: Color)

/** Background colour of accented elements. */
@Stable
class AccentColors(val background: Color)

/** A text colour in its default state. */
@Stable
class TextColor(val default: Color)

/**
 * The app theme's colours: banner and avatar backgrounds, text on accent, section separators and
 * the three text levels.
 */
@Stable
class AppColors(
    val primary: ColorRole,
    val secondary: ColorRole,
    val tertiary: Color,
    val text: TextColors,
    val accent: AccentColors,
    val sectionSeparator: Color,
    val primaryText: TextColor,
    val secondaryText: TextColor,
    val tertiaryText: TextColor,
    val isLight: Boolean,
)

/** The app theme's text styles. */
@Stable
class AppTypography(
    val headline: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold),
    val titleStandard: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodyStandard: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 22.sp),
    val labelLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/** The app's default palette: the light one. */
fun defaultAppColors(): Colors = ColorPalettes.LightColors

/** The theme's colour roles, taken from a palette. */
fun appColorsOf(palette: Colors): AppColors = AppColors(
    primary = ColorRole(palette.accent, palette.attention.backgroundFaint),
    secondary = ColorRole(palette.secondary, palette.glyph.background),
    tertiary = palette.buttonPrimaryActive,
    text = TextColors(onAccent = Color.White),
    accent = AccentColors(palette.accent),
    sectionSeparator = palette.faint.background,
    primaryText = TextColor(palette.standard.text),
    secondaryText = TextColor(palette.faint.text),
    tertiaryText = TextColor(palette.standard.border.copy(alpha = 1f)),
    isLight = palette.isLight,
)

val LocalAppColors = staticCompositionLocalOf { appColorsOf(defaultAppColors()) }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** Provides [colors] as the palette, its colour roles and the theme's text styles to [content]. */
@Composable
fun AppTheme(
    colors: Colors = defaultAppColors(),
    typography: AppTypography = AppTypography(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalAppColors provides appColorsOf(colors),
        LocalAppTypography provides typography,
    ) {
        content()
    }
}
