package app.alert

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Whether a label's arrow sits beside it (VERTICAL: left or right) or above or below it (HORIZONTAL). */
enum class Orientation { VERTICAL, HORIZONTAL }

/** The side of a label its arrow is drawn on, with the arrow's size and outline (tip pointing away from the label). */
enum class ArrowDirection(
    val alignment: Orientation,
    val width: Dp,
    val height: Dp,
    private val outline: (Path, Size, LayoutDirection) -> Unit,
) {
    LEFT(Orientation.VERTICAL, 8.dp, 12.dp, ArrowLeftPath),
    RIGHT(Orientation.VERTICAL, 8.dp, 12.dp, ArrowRightPath),
    TOP(Orientation.HORIZONTAL, 12.dp, 6.dp, ArrowDownPath),
    BOTTOM(Orientation.HORIZONTAL, 12.dp, 6.dp, ArrowUpPath);

    val shape: Shape = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
            Outline.Generic(Path().also { outline(it, size, layoutDirection) })
    }
}

/** Where along its side of the label the arrow is placed. */
enum class ArrowPlacement(val verticalAlignment: Alignment.Vertical, val horizontalAlignment: Alignment.Horizontal) {
    START(Alignment.Top, Alignment.Start),
    CENTER(Alignment.CenterVertically, Alignment.CenterHorizontally),
    END(Alignment.Bottom, Alignment.End),
}
