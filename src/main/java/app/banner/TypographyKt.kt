/*
 * Declares the shared font families and platform style that Typography's defaults use. It maps a
 * Typography onto Material's slots and exposes the default scale as a composition local.
 */
package app.banner

import androidx.compose.material.Typography as MaterialTypography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.R

internal val titleFontFamily = FontFamily(Font(R.font.sharp_grotesk_book))
/**
 * Bundles regular and Medium weights, so the Medium weights in the Material mapping resolve to
 * that font.
 */
internal val fontFamily = FontFamily(
    listOf(Font(R.font.atlasgrotesk_regular), Font(R.font.atlasgrotesk_medium, FontWeight.Medium))
)
/**
 * Turning off font padding makes line height alone set the vertical spacing of text.
 */
internal val platformStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * Headings h1 to h4 all share titleLarge. h6 and button add Medium weight, and button also gets a
 * 24 sp line height.
 */
fun Typography.toMaterialTypography() = MaterialTypography(
    defaultFontFamily = fontFamily, h1 = titleLarge, h2 = titleLarge, h3 = titleLarge, h4 = titleLarge,
    h5 = titleStandard, h6 = titleStandard.copy(fontWeight = FontWeight.Medium),
    subtitle1 = paragraphLarge, subtitle2 = paragraphStandard, body1 = paragraphLarge,
    body2 = paragraphStandard,
    button = labelLarge.copy(fontWeight = FontWeight.Medium, lineHeight = 24.sp),
    caption = labelSmall, overline = labelXSmall
)

/**
 * A static local: providing a new value recomposes the whole subtree below the provider, not just
 * the readers.
 */
val localTypography = staticCompositionLocalOf { Typography() }

fun TextStyle.withFontFamily(fontFamily: FontFamily?): TextStyle {
    // A style's own family, such as Monospace, is kept. A null argument leaves an unset family
    // unset.
    return if (this.fontFamily == null) {
        copy(fontFamily = fontFamily)
    } else this
}
