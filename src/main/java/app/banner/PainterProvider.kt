/*
 * Supplies an avatar's colors. Avatar passes the resolved initials to get the background and reads
 * each State's value.
 */
package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface PainterProvider {
    fun contentColor(composer: Composer): State<Color>

    fun backgroundColor(composer: Composer, initials: String?): State<Color>
}
