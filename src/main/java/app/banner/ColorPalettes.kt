/*
 * Builds the light and dark Colors palettes and picks one from the night-mode bits of the current
 * configuration. Each create function constructs a new Colors instance. LightColors and DarkColors
 * each hold one instance, built once when the object is first accessed, and currentColors hands
 * out those shared instances, so a state write to a field of either is seen by every reader of it.
 * LocalColors defaults to a separate dark palette from DarkColorsProvider, not the shared
 * DarkColors, so changes to one do not reach the other.
 */
package app.banner

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

@Suppress("MemberVisibilityCanBePrivate")
object ColorPalettes {

    /**
     * Returns [DarkColors] when the current configuration is in night mode and [LightColors] otherwise.
     */
    @Composable
    fun currentColors(): Colors = if (LocalConfiguration.current.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        /**
         * uiMode packs several bit fields. Masking with UI_MODE_NIGHT_MASK isolates the night
         * bits, so both "night no" and "night undefined" fall through to LightColors.
         */
        DarkColors
    else
        LightColors


    /**
     * Shared instance: because Colors fields are mutable state, assigning for example
     * LightColors.primary changes it for every composable reading the light palette. Later
     * createLightColors calls still return the literal values below.
     */
    val LightColors = createLightColors()
    val DarkColors = createDarkColors()

    /**
     * Long arguments are packed ARGB values, and four-float arguments are red, green, blue and
     * alpha in 0..1; a three-float Color gets alpha 1. The light primary equals the dark secondary
     * and the other way round, and standard.background repeats primary.
     */
    fun createLightColors() = Colors(
        primary = Color(4294440434L),
        secondary = Color(4280162585L),
        accent = Color(4281959679L),
        buttonPrimaryHover = Color(4283273471L),
        buttonPrimaryActive = Color(4284324607L),
        standard = StateColors(
            background = Color(4294440434L),
            border = Color(0.5568628f, 0.54509807f, 0.5294118f, 0.5f),
            text = Color(4279636755L),
        ),
        faint = StateColors(
            background = Color(0.96862745f, 0.9607843f, 0.9490196f, 0.6f),
            border = Color(0.5568628f, 0.54509807f, 0.5294118f, 0.2f),
            text = Color(4280557857L),
        ),
        disabled = StateColors(
            background = Color(0.96862745f, 0.9607843f, 0.9490196f, 0.3f),
            border = Color(0.96862745f, 0.9607843f, 0.9490196f, 0.3f),
            text = Color(4292400075L),
        ),
        attention = StateColors(
            background = Color(4281959679L),
            border = Color(4281959679L),
            text = Color(0.22352941f, 0.5176471f, 1.0f),
            // The attention blue at 8%, as the dark palette's faint background.
            backgroundFaint = Color(0.22352941f, 0.5176471f, 1.0f, 0.08f),
        ),
        success = StateColors(
            background = Color(4290042905L),
            border = Color(4290042905L),
            text = Color(0.7058824f, 0.8627451f, 0.09803922f, 0.3f),
        ),
        warning = StateColors(
            background = Color(4294627915L),
            border = Color(4294627915L),
            text = Color(0.98039216f, 0.8235294f, 0.29411766f, 0.3f),
        ),
        alert = StateColors(
            background = Color(4294595870L),
            border = Color(4294595870L),
            text = Color(0.98039216f, 0.33333334f, 0.11764706f, 0.3f),
        ),
        opacity1 = Color(0.5568628f, 0.54509807f, 0.5294118f, 0.16f),
        glyph = ColorPair(
            background = Color(4285097571L),
            border = Color(4281959679L),
        ),
        isLight = true,
    )

    /**
     * Mirrors the light builder, but attention, success, warning and alert pass their colors by
     * position, so what each fourth or fifth value means follows StateColors' parameter order.
     * standard.text is Color.Unspecified, the Compose value for no color set, and glyph.background
     * repeats primary.
     */
    fun createDarkColors() = Colors(
        primary = Color(4280162585L),
        secondary = Color(4294440434L),
        accent = Color(4278215166L),
        buttonPrimaryHover = Color(4278212581L),
        buttonPrimaryActive = Color(4278210768L),
        standard = StateColors(
            background = Color(4280162585L),
            border = Color(0.6509804f, 0.61960787f, 0.57254905f, 0.6f),
            text = Color.Unspecified,
        ),
        faint = StateColors(
            background = Color(0.32156864f, 0.2901961f, 0.24313726f, 0.82f),
            border = Color(0.6509804f, 0.5686275f, 0.44313726f, 0.2f),
            text = Color(4294440434L),
        ),
        disabled = StateColors(
            background = Color(0.32156864f, 0.2901961f, 0.24313726f, 0.4f),
            border = Color(4290821044L),
            text = Color(4290821044L),
        ),
        attention = StateColors(
            Color(4278215166L),
            Color(4278215166L),
            Color(0.0f, 0.38039216f, 0.99607843f, 0.32f),
            Color(0.0f, 0.38039216f, 0.99607843f, 0.16f),
            Color(0.0f, 0.38039216f, 0.99607843f, 0.08f),
        ),
        success = StateColors(
            Color(4281170434L),
            Color(4281170434L),
            Color(0.1764706f, 0.47843137f, 0.007843138f, 0.32f),
            Color(0.1764706f, 0.47843137f, 0.007843138f, 0.12f),
        ),
        warning = StateColors(
            Color(4288373760L),
            Color(4288373760L),
            Color(0.60784316f, 0.39215687f, 0.0f, 0.32f),
            Color(0.98039216f, 0.8235294f, 0.29411766f, 0.24f),
        ),
        alert = StateColors(
            Color(4288348210L),
            Color(4288348210L),
            Color(0.60784316f, 0.0f, 0.19607843f, 0.32f),
            Color(0.60784316f, 0.0f, 0.19607843f, 0.1f),
        ),
        opacity1 = Color(0.6509804f, 0.5686275f, 0.44313726f, 0.14f),
        glyph = ColorPair(
            background = Color(4280162585L),
            border = Color(4278215166L),
        ),
        isLight = false,
    )

}

/**
 * Default factory for LocalColors. Each invoke builds a new dark palette through createDarkColors
 * instead of returning the shared ColorPalettes.DarkColors.
 */
private object DarkColorsProvider : () -> Colors {
    override fun invoke(): Colors {
        return ColorPalettes.createDarkColors()
    }

}

/**
 * Composition local providing the current [Colors]; defaults to a fresh
 * [ColorPalettes.createDarkColors] palette when nothing is provided higher up in the tree.
 */
val LocalColors = staticCompositionLocalOf(DarkColorsProvider)
