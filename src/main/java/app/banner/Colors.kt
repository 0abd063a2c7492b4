/*
 * Holds one palette as a set of Compose state cells, one per color role, that composables read.
 * Each constructor argument seeds its own mutableStateOf. A composable that reads a property is
 * therefore recomposed when that property is reassigned, which lets a palette change in place
 * without providing a new instance.
 */
package app.banner

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * There is no equals override, so two palettes with the same colors still compare by identity.
 */
@Stable
class Colors(
    primary: Color,
    secondary: Color,
    accent: Color,
    buttonPrimaryHover: Color,
    buttonPrimaryActive: Color,
    standard: StateColors,
    faint: StateColors,
    disabled: StateColors,
    attention: StateColors,
    success: StateColors,
    warning: StateColors,
    alert: StateColors,
    opacity1: Color,
    glyph: ColorPair,
    isLight: Boolean,
) {
    /*
     * Compose State enables recomposition when palette is switched
     */
    var primary by mutableStateOf(primary)
    var secondary by mutableStateOf(secondary)
    var accent by mutableStateOf(accent)
    var buttonPrimaryHover by mutableStateOf(buttonPrimaryHover)
    var buttonPrimaryActive by mutableStateOf(buttonPrimaryActive)
    var standard by mutableStateOf(standard)
    var faint by mutableStateOf(faint)
    var disabled by mutableStateOf(disabled)

    var attention by mutableStateOf(attention)
    var success by mutableStateOf(success)
    var warning by mutableStateOf(warning)
    var alert by mutableStateOf(alert)

    var opacity1 by mutableStateOf(opacity1)
    // opacity2 and opacity3 start out with the opacity1 value
    var opacity2 by mutableStateOf(opacity1)
    /**
     * opacity2 and opacity3 are separate state cells: setting opacity1 to a new color later leaves
     * both at the original value.
     */
    var opacity3 by mutableStateOf(opacity1)
    var glyph by mutableStateOf(glyph)

    //Whether the color is used for light (white) bg
    var isLight by mutableStateOf(isLight)

    /**
     * Reads every state property, so calling it during composition subscribes the caller to all
     * fields.
     */
    override fun toString(): String {
        return "Colors(primary=$primary, secondary=$secondary, accent=$accent, buttonPrimaryHover=$buttonPrimaryHover, " +
            "buttonPrimaryActive=$buttonPrimaryActive, standard=$standard, " +
            "faint=$faint, disabled=$disabled, attention=$attention, success=$success, warning=$warning, alert=$alert, " +
            "opacity1=$opacity1, opacity2=$opacity2, opacity3=$opacity3, glyph=$glyph, isLight=$isLight)"
    }
}
