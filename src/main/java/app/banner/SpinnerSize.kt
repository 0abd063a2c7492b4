/*
 * Fixed spinner diameters; Spinner draws dots and the track a quarter of this size.
 */
package app.banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SpinnerSize(internal val value: Dp) {
    ExtraSmall(20.dp), Small(24.dp), Standard(36.dp), Large(48.dp)
}
