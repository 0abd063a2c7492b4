/*
 * Builds a ShapeState for Compose from a copy of the strings, keeping it across recompositions
 * until the strings, the default key or the previous value change.
 */
package app.devicepolicy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.keys.StateKeys
import app.shape2.ShapeState
import app.text2.Shape

object RememberedState {
    @JvmStatic
    @Composable
    fun rememberArrayState(previousValue: Int?, states: Array<String>): ShapeState<*> {
        val init = StateKeys.defaultKey
        val stateArray = remember(states) { Shape(states.copyOf()) }
        return remember(stateArray, init, previousValue) { ShapeState(stateArray, previousValue) }
    }
}
