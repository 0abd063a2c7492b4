/*
 * Defines a vector icon that the lazy delegate builds once, on first read, and then shares.
 */
package app.auth2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Placeholder no-requests-left icon: one solid circle-like octagon. */
val NoRequestsLeftIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Line.NoRequestsLeft", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            // Traces eight corners clockwise in the 24 by 24 viewport, 3 units in from each edge.
            // Straight sides run 6 units, and diagonals run 6 by 6, for example from (15,3) to
            // (21,9).
            moveTo(9f, 3f); horizontalLineTo(15f); lineTo(21f, 9f); verticalLineTo(15f); lineTo(15f, 21f)
            horizontalLineTo(9f); lineTo(3f, 15f); verticalLineTo(9f); close()
        }
        .build()
}
