/*
 * Builds the sheet's peek area: a full-width action button above a row holding a caption and a
 * chevron that toggles the sheet. The column reports its laid-out width into the shared offset
 * state through BoundsChangedCallback, converting pixels to dp with the given density. The enabled
 * flag acts as a busy switch: it disables the button and, through SheetButtonContent, swaps the
 * label for a spinner. The chevron's click action and its icon both read the same
 * BottomSheetScaffoldState, so the arrow follows the sheet's current position.
 */
package app.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import app.banner.LocalColors
import app.banner.localTypography
import app.signing.ui.R

@OptIn(ExperimentalMaterialApi::class)
internal class SheetContent2(
    private val offset: MutableState<Dp>,
    private val density: Density,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val contentDescriptionRes: Int,
    private val label: String,
    private val contentDescription: String,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke() {
        // remember keyed on offset and density keeps one callback until either changes; each
        // positioning pass then stores the column's width, e.g. 1080 px at density 3 becomes 360
        // dp.
        Column(
            modifier = Modifier.onGloballyPositioned(
                remember(offset, density) { BoundsChangedCallback(offset, density) }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Outer padding is applied on start, top and end only, leaving the bottom edge flush
            // against the caption row.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(
                    start = dimensionResource(R.dimen.global_padding),
                    top = dimensionResource(R.dimen.global_padding),
                    end = dimensionResource(R.dimen.global_padding)
                ),
                enabled = !enabled,
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.global_padding),
                    dimensionResource(R.dimen.global_padding),
                    dimensionResource(R.dimen.global_padding),
                    dimensionResource(R.dimen.global_padding)
                )
            ) {
                // The button's RowScope is passed on so the spinner or label is laid out inside
                // the button's content row.
                SheetButtonContent(contentDescriptionRes, label, enabled).invoke(this)
            }

            Row(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.global_padding)
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The contentDescription argument is shown here as visible semibold text in the
                // faint color.
                Text(
                    text = contentDescription,
                    color = LocalColors.current.faint.text,
                    style = localTypography.current.paragraphStandard.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )

                // A new toggle action is built on each recomposition; it captures the same sheet
                // state and scope, so its behavior stays the same.
                IconButton(
                    onClick = LaunchToggleSheetAction(sheetState, scope)
                ) {
                    ChevronIconContent(sheetState).invoke()
                }
            }
        }
    }
}
