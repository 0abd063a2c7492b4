package app.banner

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

// Adds the avatar outline to the path for the given layout size.
internal val AvatarShapePath: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
    addOval(
        Rect(
            0.0F,
            0.0F,
            size.width,
            size.height
        )
    )
}
