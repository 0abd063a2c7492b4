package app.alert

import androidx.compose.runtime.MutableState

// Stores the measured width of the laid-out content in dp.
internal class BoundsChangedCallback(
    private val state: MutableState<androidx.compose.ui.unit.Dp>,
    private val density: androidx.compose.ui.unit.Density
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    /**
     * Runs on every global layout pass. Only the width is kept; height changes are dropped.
     */
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        // Pixels become dp through the screen density, e.g. 1080 px at density 2.75 gives about
        // 392.7 dp.
        state.value = with(density) { coordinates.size.width.toDp() }
    }
}
