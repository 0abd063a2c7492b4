package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedAddIcon: ImageVector? = null

/** The "Line.Add" icon (a plus of two 1.5-wide strokes), built on the first call and cached; the one `app.coroutines2.AppUtils.getAddIcon` builds. */
fun createAddIcon(): ImageVector {
    cachedAddIcon?.let { return it }
    val builder = ImageVector.Builder(
        name = "Line.Add", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
    )
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(11.75f, 4.5f)
    pathBuilder.verticalLineTo(19.0f)
    pathBuilder.moveTo(19.0f, 11.75f)
    pathBuilder.horizontalLineTo(4.5f)
    builder.addPath(pathData = pathBuilder.nodes, stroke = SolidColor(Color.Black), strokeLineWidth = 1.5f)
    return builder.build().also { cachedAddIcon = it }
}
