/*
 * Draws a floating action button in the bottom-end corner of a box and, while showTooltip is true,
 * a popup anchored to that same corner with a bottom arrow placed at its end. Taps on the button
 * go to onFabClick, and a dismiss request from the popup goes to onTooltipDismiss. The caller owns
 * showTooltip, so the tooltip stays visible until the caller sets it to false.
 */
package app.signature3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.ArrowDirection
import app.alert.ArrowPlacement
import app.alert.Popup
import app.resources.R

@Composable
fun FabWithTooltip(
    modifier: Modifier = Modifier,
    showTooltip: Boolean,
    onFabClick: () -> Unit,
    onTooltipDismiss: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    ) {

        // Tooltip shown only while showTooltip is set
        if (showTooltip) {
            // Both values are in dp and become pixel offsets from the bottom-end alignment. At a
            // density of 2, 80 dp and 40 dp become (-160, -80) pixels.
            val anchorPadding = 80
            val tooltipGap = 40

            // Negated after rounding to whole pixels
            val (tooltipX, tooltipY) = with(LocalDensity.current) {
                -anchorPadding.dp.roundToPx() to -tooltipGap.dp.roundToPx()
            }
            // The three flags are named locals because PopupProperties takes them positionally as
            // lightBarStyle, autoDismiss, fillWidth. Swapping two of them would still compile.
            val fillWidth = false
            val autoDismiss = true
            val lightBarStyle = true

            Popup(
                modifier = Modifier.padding(16.dp),
                text = stringResource(id = R.string.start_new_signature_request_description),
                arrows = ArrowDirection.BOTTOM,
                placement = ArrowPlacement.END,
                alignment = Alignment.BottomEnd,
                offset = IntOffset(
                    tooltipX,
                    tooltipY
                ),
                onDismissRequest = onTooltipDismiss,
                properties = PopupProperties(
                    lightBarStyle,
                    autoDismiss,
                    fillWidth
                )
            )
        }

        // The 16 dp inset matches the popup's own padding, so the button and the tooltip are
        // measured from the same corner.
        FloatingActionButton(
            onClick = onFabClick,
            modifier = Modifier.padding(16.dp).align(Alignment.BottomEnd),
            content = CreateLabelContent.createLabelContent
        )
    }
}
