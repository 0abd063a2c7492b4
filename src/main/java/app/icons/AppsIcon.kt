/*
 * Defines the apps icon as a 24-by-24 vector, built on first access.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder apps icon: one solid square.
 */
object AppsIcon {
    /**
     * The lazy builds the vector once, and every later read returns that same instance.
     */
    val icon: ImageVector by lazy {
        ImageVector.Builder(name = "Line.Apps", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(Color.Black)) {
                // The path outlines a square from (4,4) to (20,20), which leaves a 4-unit margin
                // on the 24-unit viewport.
                moveTo(4f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                close()
            }
            .build()
    }
}
