package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * The avatar's colours: a background from [palette] chosen by the initials (the same initials always
 * get the same colour, none get the first), and [textColor] for the content.
 */
class MultiColorAvatarPainterProvider(private val palette: List<Color>, private val textColor: Color) : PainterProvider {
    override fun contentColor(composer: Composer): State<Color> = mutableStateOf(textColor)

    override fun backgroundColor(composer: Composer, initials: String?): State<Color> =
        mutableStateOf(palette[Math.floorMod(initials.orEmpty().sumOf { it.code }, palette.size)])
}
