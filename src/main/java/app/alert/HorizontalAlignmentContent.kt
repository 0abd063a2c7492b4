/*
 * Draws a TOP or BOTTOM arrow in its Column, aligned across the width by
 * placement.horizontalAlignment and kept 10 dp from either side.
 */
package app.alert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.HorizontalAlignmentContent(placement: ArrowPlacement, arrows: ArrowDirection,
    arrowColor: Color) {
  arrowBackground(
    Modifier.padding(horizontal = 10.dp).align(placement.horizontalAlignment),
    arrows,
    arrowColor
  )
}
