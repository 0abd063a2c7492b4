/*
 * Builds a 24 by 24 dp outline icon from two paths the first time team() is called, caches it in
 * the top-level teamIcon field and returns that same instance on every later call. The first path
 * fills three small bars, and the second uses even-odd fill so its inner rectangles cut holes in
 * the outer outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until team() runs once.
 */
private var teamIcon: ImageVector? = null

fun team(): ImageVector {
    val existing = teamIcon
    if (existing != null) return existing

    val result = ImageVector.Builder(
        name = "Line.Team",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Three separate 3.5 by 1.5 bars at y 8, 11 and 14, using the default non-zero fill
        // because none of them overlap.
        path(fill = SolidColor(Color.Black)) {
            moveTo(8f, 8f)
            horizontalLineToRelative(3.5f)
            verticalLineToRelative(1.5f)
            horizontalLineTo(8f)
            verticalLineTo(8f)
            close()

            moveToRelative(3.5f, 3f)
            horizontalLineTo(8f)
            verticalLineToRelative(1.5f)
            horizontalLineToRelative(3.5f)
            verticalLineTo(11f)
            close()

            moveTo(8f, 14f)
            horizontalLineToRelative(3.5f)
            verticalLineToRelative(1.5f)
            horizontalLineTo(8f)
            verticalLineTo(14f)
            close()
        }

        // The outer outline spans x 5 to 19; the two inner closed subpaths lie inside it, so
        // even-odd fill leaves them empty and only the borders are drawn.
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            moveTo(14.5f, 4.5f)
            verticalLineToRelative(6f)
            horizontalLineTo(19f)
            verticalLineTo(19f)
            horizontalLineTo(5f)
            verticalLineTo(4.5f)
            horizontalLineToRelative(9.5f)
            close()

            moveToRelative(-8f, 13f)
            horizontalLineTo(13f)
            verticalLineTo(6f)
            horizontalLineTo(6.5f)
            verticalLineToRelative(11.5f)
            close()

            moveToRelative(8f, 0f)
            horizontalLineToRelative(3f)
            verticalLineTo(12f)
            horizontalLineToRelative(-3f)
            verticalLineToRelative(5.5f)
            close()
        }
    }.build()

    teamIcon = result
    return result
}
