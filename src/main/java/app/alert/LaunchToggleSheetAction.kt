/*
 * Toggles the bottom sheet: each call launches a coroutine that expands a collapsed sheet and
 * collapses it in any other state.
 */
package app.alert

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchToggleSheetAction(
    private val sheetState: BottomSheetScaffoldState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // expand and collapse suspend while animating, so they run in the given scope, not in the
        // click callback itself.
        scope.launch {
            if (sheetState.bottomSheetState.currentValue == BottomSheetValue.Collapsed) {
                sheetState.bottomSheetState.expand()
            } else {
                sheetState.bottomSheetState.collapse()
            }
        }
    }
}
