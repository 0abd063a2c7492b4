/*
 * With no moveTo, the outline starts at the path's current point (the origin on a fresh path),
 * then runs to right-middle and bottom-left.
 */
package app.alert

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object ArrowRightPath : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection,
    ) {
        path.lineTo(size.width, size.height / 2)
        path.lineTo(0f, size.height)
    }
}
