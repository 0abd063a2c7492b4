/*
 * Builds a 24 dp black page icon lazily on the first read of icon, then returns that same vector
 * on every later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder file icon: one solid page shape with a folded corner.
 */
object FileIcon {
    val icon: ImageVector by lazy {
        ImageVector.Builder(name = "Line.File", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(Color.Black)) {
                moveTo(6f, 3f)
                horizontalLineTo(14f)
                // The diagonal from (14,3) to (19,8) cuts off the top-right corner, which forms
                // the fold.
                lineTo(19f, 8f)
                verticalLineTo(21f)
                horizontalLineTo(6f)
                close()
            }
            .build()
    }
}
