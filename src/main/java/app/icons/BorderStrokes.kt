package app.icons

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Border strokes of a colour and a whole number of dp.
 */
object BorderStrokes {
    fun of(color: Color, widthDp: Int): BorderStroke = BorderStroke(widthDp.dp, color)
}
