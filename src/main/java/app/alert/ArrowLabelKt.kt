/*
 * Shows a text label in a popup with an arrow shape attached to one side. Popup picks theme
 * colours and builds the text box. arrowLabelLayout places the arrow before or after that box, in
 * a Row or a Column depending on the arrow's orientation. It then shows the result in a Compose
 * window popup. arrowBackground draws the arrow.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.banner.ColorPalettes
import app.banner.localTypography
import androidx.compose.ui.draw.clip

/**
 * Alignment, offset, onDismissRequest and properties pass unchanged to the window popup;
 * properties default to a focusable popup.
 */
@Composable
public fun Popup(
  modifier: Modifier = Modifier,
  text: String,
  arrows: ArrowDirection,
  placement: ArrowPlacement,
  alignment: Alignment = Alignment.TopStart,
  offset: IntOffset = IntOffset(0, 0),
  onDismissRequest: (() -> Unit)? = null,
  properties: PopupProperties = PopupProperties(focusable = true)
  ) {
    // The palette follows the system dark setting on each composition, so the label and the arrow
    // switch together.
    val colors = if (isSystemInDarkTheme()) {
      ColorPalettes.DarkColors
    } else {
      ColorPalettes.LightColors
    }
    // This one colour fills the box, the padded text and the arrow, so they read as one shape.
    val tooltipColor = colors.standard.background

    val textColor = colors.standard.text

  arrowLabelLayout(
    modifier,
    arrows,
    placement,
    tooltipColor,
    alignment,
    offset,
    onDismissRequest,
  properties) {
      // semantics merges the text into a single accessibility node with the box; pointerInput,
      // keyed on Unit, installs a handler with an empty body.
      Box(Modifier.background(tooltipColor)
        .semantics(mergeDescendants = true) {}
        .pointerInput(Unit) {}) {
          Text(
            modifier = Modifier.background(tooltipColor)
              .padding(horizontal = 12.dp, vertical = 8.dp),
            text = text,
            color = textColor,
            style = localTypography.current.labelSmall
          )
      }
  }
}
@Composable
public fun arrowBackground(
  modifier: Modifier = Modifier,
  arrows: ArrowDirection,
  color: Color
) {
    // clip comes before background so the fill is cut to arrows.shape within a box of arrows.width
    // by arrows.height.
    Box(
      modifier.size(arrows.width, arrows.height).clip(arrows.shape).background(color)
    )
  }
@Composable
private fun arrowLabelLayout(
  modifier: Modifier = Modifier,
  arrows: ArrowDirection,
  placement: ArrowPlacement,
  arrowColor: Color,
  alignment: Alignment = Alignment.TopStart,
  offset: IntOffset = IntOffset(0, 0),
  onDismissRequest: (() -> Unit)? = null,
  properties: PopupProperties = PopupProperties(focusable = true),
  content: @Composable () -> Unit
) {
    // VERTICAL puts the content in a Row, with the arrow first for LEFT and last for RIGHT.
    // HORIZONTAL uses a Column, with the arrow above for TOP and below for BOTTOM. Any other
    // direction shows the content with no arrow.
    val arrowedContent: @Composable () -> Unit = when (arrows.alignment) {
          Orientation.VERTICAL -> {
            {
              Row {
                  if (arrows == ArrowDirection.LEFT) {
                    VerticalAlignmentContent(placement, arrows, arrowColor)
                  }
                  content()
                  if (arrows == ArrowDirection.RIGHT) {
                    VerticalAlignmentContent(placement, arrows, arrowColor)
                  }
              }
            }
          }
          Orientation.HORIZONTAL -> {
            {
              Column {
                  if (arrows == ArrowDirection.TOP) {
                    HorizontalAlignmentContent(placement, arrows, arrowColor)
                  }
                  content()
                  if (arrows == ArrowDirection.BOTTOM) {
                    HorizontalAlignmentContent(placement, arrows, arrowColor)
                  }
              }
            }
          }
         }
    // With these positional arguments this resolves to the window Popup, not the public one above,
    // which takes a Modifier first.
    Popup(alignment, offset, onDismissRequest, properties) {
        arrowedContent()
    }
}
