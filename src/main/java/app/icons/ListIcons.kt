package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/*
 * The icons of the plan feature lists whose art isn't in the tree: plain placeholders, one solid
 * shape each, in colours that tell them apart.
 */

/** A 24 dp icon of one solid shape, filled with [color]. */
private fun placeholderIcon(name: String, color: Long, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
        .addPath(pathData = PathBuilder().apply(shape).nodes, fill = SolidColor(Color(color)))
        .build()

/** A badge: a diamond. */
val badgeIcon: ImageVector by lazy {
    placeholderIcon("Line.Badge", 0xFF6A1B9A) {
        moveTo(12f, 3f)
        lineTo(21f, 12f)
        lineTo(12f, 21f)
        lineTo(3f, 12f)
        close()
    }
}

/** A document: an upright rectangle. */
val documentIcon: ImageVector by lazy {
    placeholderIcon("Line.Document", 0xFF1565C0) {
        moveTo(6f, 3f)
        horizontalLineTo(18f)
        verticalLineTo(21f)
        horizontalLineTo(6f)
        close()
    }
}

/** A fingerprint: a triangle. */
val fingerprintIcon: ImageVector by lazy {
    placeholderIcon("Line.Fingerprint", 0xFF00838F) {
        moveTo(12f, 3f)
        lineTo(21f, 21f)
        horizontalLineTo(3f)
        close()
    }
}

/** A lock: a wide rectangle. */
val lockIcon: ImageVector by lazy {
    placeholderIcon("Line.Lock", 0xFFC62828) {
        moveTo(4f, 9f)
        horizontalLineTo(20f)
        verticalLineTo(21f)
        horizontalLineTo(4f)
        close()
    }
}
