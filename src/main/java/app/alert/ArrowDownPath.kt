/*
 * Builds a triangle filling the given size: apex at top centre, then bottom-right and bottom-left
 * corners; layout direction does not change it.
 */
package app.alert

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object ArrowDownPath : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection,
    ) {
        path.moveTo(size.width / 2f, 0f)
        path.lineTo(size.width, size.height)
        path.lineTo(0f, size.height)
    }
}
