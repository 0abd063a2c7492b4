package app.banner

import androidx.compose.ui.graphics.Color

/**
 * The two colours of a glyph: its background and its border.
 */
data class ColorPair(val background: Color, val border: Color)
