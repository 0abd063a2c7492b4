/*
 * Draws the sheet's chevron, using the up drawable while the bottom sheet is collapsed and the
 * down drawable otherwise, tinted with the faint text color.
 */
package app.alert

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.banner.IconRenderer
import app.banner.LocalColors
import app.signing.ui.R

@OptIn(ExperimentalMaterialApi::class)
internal class ChevronIconContent(
    private val sheetState: BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke() {
        // Reading currentValue during composition makes the arrow recompose when the sheet
        // settles; no content description is given.
        IconRenderer.icon(
            painter = painterResource(
                if (sheetState.bottomSheetState.currentValue == BottomSheetValue.Collapsed) R.drawable.ic_dig_chevron_up_line else R.drawable.ic_dig_chevron_down_line
            ),
            contentDescription = null,
            tint = LocalColors.current.faint.text
        )
    }
}
