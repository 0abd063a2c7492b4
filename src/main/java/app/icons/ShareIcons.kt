package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** Builds a 24 dp icon of one solid shape in [color], for the signer choices' avatars (the art isn't in the tree). */
private fun solidIcon(name: String, color: Color, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
        .addPath(pathData = PathBuilder().apply(shape).nodes, fill = SolidColor(color))
        .build()

/** The "me" avatar of the signer choices: a plain placeholder, one solid blue circle. */
object MeIcons {
    private val cachedIcon: ImageVector by lazy {
        solidIcon("Avatar.Me", Color(0xFF1565C0)) {
            // A circle of radius 9 around the centre, as four cubic quarter arcs.
            moveTo(12f, 3f)
            curveTo(16.97f, 3f, 21f, 7.03f, 21f, 12f)
            curveTo(21f, 16.97f, 16.97f, 21f, 12f, 21f)
            curveTo(7.03f, 21f, 3f, 16.97f, 3f, 12f)
            curveTo(3f, 7.03f, 7.03f, 3f, 12f, 3f)
            close()
        }
    }

    fun icon(): ImageVector = cachedIcon
}

/** The self-only avatar of the signer choices: a plain placeholder, one solid green diamond. */
object SelfIcons {
    private val cachedIcon: ImageVector by lazy {
        solidIcon("Avatar.Self", Color(0xFF2E7D32)) {
            moveTo(12f, 3f)
            lineTo(21f, 12f)
            lineTo(12f, 21f)
            lineTo(3f, 12f)
            close()
        }
    }

    fun icon(): ImageVector = cachedIcon
}

/** The owner avatar of the signer choices: a plain placeholder, one solid purple square. */
object OwnerIcons {
    private val cachedIcon: ImageVector by lazy {
        solidIcon("Avatar.Owner", Color(0xFF6A1B9A)) {
            moveTo(4f, 4f)
            horizontalLineTo(20f)
            verticalLineTo(20f)
            horizontalLineTo(4f)
            close()
        }
    }

    fun icon(): ImageVector = cachedIcon
}
