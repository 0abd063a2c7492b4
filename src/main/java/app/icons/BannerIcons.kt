/*
 * Defines three banner icons, each a lazily built 24-by-24 vector made of one black-filled path.
 * The viewport is 24 units wide, so one unit is one dp at the default size.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Placeholder close icon: one solid X shape. */
val closeIcon: ImageVector by lazy {
    // Built on first access and reused after that.
    ImageVector.Builder(name = "Line.Close", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            // The X is one closed outline of twelve corners that goes clockwise from the
            // upper-left arm. Its four inner corners sit 1.5 units from the center: (12,10.5),
            // (13.5,12), (12,13.5) and (10.5,12).
            moveTo(6f, 4.5f); lineTo(12f, 10.5f); lineTo(18f, 4.5f); lineTo(19.5f, 6f); lineTo(13.5f, 12f)
            lineTo(19.5f, 18f); lineTo(18f, 19.5f); lineTo(12f, 13.5f); lineTo(6f, 19.5f); lineTo(4.5f, 18f)
            lineTo(10.5f, 12f); lineTo(4.5f, 6f); close()
        }
        .build()
}

/** Placeholder notification icon: one solid bell shape. */
val notificationIcon: ImageVector by lazy {
    // Built on first access and reused after that.
    ImageVector.Builder(name = "Line.Notification", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            // The bell goes from its apex at (12,3) down its sides to y=9 and then y=16, and
            // flares out to a base from x=4 to x=20 at y=18.
            moveTo(12f, 3f); lineTo(18f, 9f); verticalLineTo(16f); lineTo(20f, 18f); horizontalLineTo(4f)
            lineTo(6f, 16f); verticalLineTo(9f); close()
        }
        .build()
}

/** Placeholder requests-left icon: one solid document shape. */
val RequestsLeftIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Line.RequestsLeft", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            // The document is a plain rectangle from (6,3) to (18,21).
            moveTo(6f, 3f); horizontalLineTo(18f); verticalLineTo(21f); horizontalLineTo(6f); close()
        }
        .build()
}
