/*
 * With no moveTo, the outline starts at the path's current point (the origin on a fresh path),
 * then runs to top-right and bottom-centre.
 */
package app.alert

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object ArrowUpPath : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection,
    ) {
        path.lineTo(size.width, 0f)
        path.lineTo(size.width / 2f, size.height)
    }
}
