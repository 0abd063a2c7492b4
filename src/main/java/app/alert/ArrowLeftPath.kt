/*
 * Builds a triangle with its right edge running down the full height and its point at the middle
 * of the left edge, ignoring layout direction.
 */
package app.alert

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object ArrowLeftPath : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(
        path: Path,
        size: Size,
        layoutDirection: LayoutDirection,
    ) {
        path.moveTo(size.width, 0f)
        path.lineTo(size.width, size.height)
        path.lineTo(0f, size.height / 2f)
    }
}
