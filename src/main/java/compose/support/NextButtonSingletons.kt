/*
 * A private stored composable lambda that shows the text "Next".
 */
package compose.support

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private val nextButtonLambda: @Composable () -> Unit = {
    Text("Next")
}
