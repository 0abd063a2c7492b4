package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The trailing chevron of the signing menu's actions: a plain placeholder, one solid triangle (the art isn't in the tree). */
object TrailingIcon {
    private var cachedIcon: ImageVector? = null

    /** Builds on first call, then returns that same instance. */
    fun getIcon(): ImageVector {
        cachedIcon?.let { return it }
        val path = PathBuilder().apply {
            moveTo(9f, 6f)
            lineTo(15f, 12f)
            lineTo(9f, 18f)
            close()
        }
        return ImageVector.Builder(name = "Line.Trailing", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
            .addPath(pathData = path.nodes, fill = SolidColor(Color(0xFF424242)))
            .build()
            .also { cachedIcon = it }
    }
}

/** The templates action of the signing menu: a plain placeholder, one solid square (the art isn't in the tree). */
object TemplatesIcon {
    private var cachedIcon: ImageVector? = null

    /** Builds on first call, then returns that same instance. */
    fun getIcon(): ImageVector {
        cachedIcon?.let { return it }
        val path = PathBuilder().apply {
            moveTo(5f, 5f)
            horizontalLineTo(19f)
            verticalLineTo(19f)
            horizontalLineTo(5f)
            close()
        }
        return ImageVector.Builder(name = "Line.Templates", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
            .addPath(pathData = path.nodes, fill = SolidColor(Color(0xFFEF6C00)))
            .build()
            .also { cachedIcon = it }
    }
}
