/*
 * Draws a LEFT or RIGHT arrow in its Row, aligned along the height by placement.verticalAlignment
 * and kept 10 dp from top and bottom.
 */
package app.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.VerticalAlignmentContent(
  placement: ArrowPlacement,
  arrows: ArrowDirection,
  arrowColor: Color
) {
    arrowBackground(
      Modifier.padding(vertical = 10.dp).align(placement.verticalAlignment),
      arrows,
      arrowColor
    )
  }
