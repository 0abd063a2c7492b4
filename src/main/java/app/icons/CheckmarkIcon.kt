package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The checkmark of feature lists: a plain placeholder, one solid square (the art isn't in the tree). */
val checkmarkIcon: ImageVector by lazy {
    val path = PathBuilder().apply {
        moveTo(6f, 6f)
        horizontalLineTo(18f)
        verticalLineTo(18f)
        horizontalLineTo(6f)
        close()
    }
    ImageVector.Builder(name = "Line.Checkmark", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
        .addPath(pathData = path.nodes, fill = SolidColor(Color(0xFF2E7D32)))
        .build()
}
