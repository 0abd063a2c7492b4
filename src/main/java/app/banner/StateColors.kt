/*
 * Groups five colours, each held in Compose snapshot state so composables reading them are
 * observed. When the faint variants are left out, they take the value of border and background.
 * toString lists all five.
 */
package app.banner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Because borderFaint defaults to border, the default has to come after it in the parameter list.
 */
class StateColors(
    text: Color, border: Color, borderFaint: Color = border,
    background: Color, backgroundFaint: Color = background
) {
    val text: Color by mutableStateOf(text)
    val border: Color by mutableStateOf(border)
    val borderFaint: Color by mutableStateOf(borderFaint)
    val background: Color by mutableStateOf(background)
    val backgroundFaint: Color by mutableStateOf(backgroundFaint)

    override fun toString(): String =
        "StateColors(  text=$text,   border=$border,   borderFaint=$borderFaint,   background=$background  backgroundFaint=$backgroundFaint)"
}
