package app.signature3

import Q.f0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.TooltipArrow
import app.alert.arrowLabel
import app.resources.R
import app.util.packInts
import b1.v_2
import j0.a_2

@Composable
fun FabWithTooltip(
    modifier: Modifier = Modifier,
    showTooltip: Boolean,
    onFabClick: () -> Unit,
    onTooltipDismiss: () -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = a_2.a_3.m()
    ) {

        // Tooltip shown only while showTooltip is set
        if (showTooltip) {
            // These are dp values. Below they are rounded to whole pixels, then negated. At
            // density 2.0 this gives -160 for x and -80 for y.
            val anchorPadding = 80
            val tooltipGap = 40

            // Negated after rounding to whole pixels
            val (tooltipX, tooltipY) = with(LocalDensity.current) {
                -anchorPadding.dp.roundToPx() to -tooltipGap.dp.roundToPx()
            }
            // The three flags are named locals because v_2 takes them positionally as
            // lightBarStyle, autoDismiss, fillWidth. Swapping two of them would still compile.
            val fillWidth = false
            val autoDismiss = true
            val lightBarStyle = true

            // Both pixel offsets are packed into one value, x first, as the tooltip's initial
            // offset.
            arrowLabel(
                modifier = f0_2.c(Modifier, 16f),
                text = stringResource(id = R.string.start_new_signature_request_description),
                arrowSide = TooltipArrow.Side.BOTTOM,
                arrowPosition = TooltipArrow.Position.END,
                menuAlignment = a_2.a_3.k(),
                initialOffsetPx = packInts(
                    tooltipX,
                    tooltipY
                ),
                onDismiss = onTooltipDismiss,
                uiState = v_2(
                    lightBarStyle,
                    autoDismiss,
                    fillWidth
                )
            )
        }

        // In a Box, later children draw over earlier ones, so the button stays above the tooltip.
        W.N0_2.b(
            onClick = onFabClick,
            modifier = f0_2.c(Modifier, 16f).align(a_2.a_3.c()),
            content = CreateLabelContent.createLabelContent
        )
    }
}
