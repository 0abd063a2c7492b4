package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Entry points of the design system's theme: each shows [content] with the given palette, like
 * [AppTheme].
 */
object GlyphComponents {
    @Composable
    fun Theme(colors: Colors, content: @Composable () -> Unit) = AppTheme(colors = colors, content = content)

    @Composable
    fun GlyphComposable(colors: Colors, content: @Composable () -> Unit) = AppTheme(colors = colors, content = content)

    @Composable
    fun draw(palette: Colors, content: @Composable () -> Unit) = AppTheme(colors = palette, content = content)

    @Composable
    fun drawGlyph(modifier: Modifier? = null, colors: Colors, content: @Composable () -> Unit) =
        AppTheme(colors = colors, content = content)
}
