// Stand-in for Jetpack Compose Material filled icons: Star, Close and Check as simple vector paths.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Builds each icon once, on first use, as a 24 by 24 dp vector whose single black-filled path is
 * traced by the given block.
 */
private fun icon(name: String, block: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black), pathBuilder = block).build()

val Icons.Filled.Star: ImageVector by lazy {
    icon("Filled.Star") {
        moveTo(12f, 17.27f); lineTo(18.18f, 21f); lineTo(16.54f, 13.97f); lineTo(22f, 9.24f)
        lineTo(14.81f, 8.63f); lineTo(12f, 2f); lineTo(9.19f, 8.63f); lineTo(2f, 9.24f)
        lineTo(7.46f, 13.97f); lineTo(5.82f, 21f); close()
    }
}

val Icons.Filled.Close: ImageVector by lazy {
    icon("Filled.Close") {
        moveTo(19f, 6.41f); lineTo(17.59f, 5f); lineTo(12f, 10.59f); lineTo(6.41f, 5f); lineTo(5f, 6.41f)
        lineTo(10.59f, 12f); lineTo(5f, 17.59f); lineTo(6.41f, 19f); lineTo(12f, 13.41f); lineTo(17.59f, 19f)
        lineTo(19f, 17.59f); lineTo(13.41f, 12f); close()
    }
}

val Icons.Filled.Check: ImageVector by lazy {
    icon("Filled.Check") {
        moveTo(9f, 16.17f); lineTo(4.83f, 12f); lineTo(3.41f, 13.41f); lineTo(9f, 19f); lineTo(21f, 7f)
        lineTo(19.59f, 5.59f); close()
    }
}
