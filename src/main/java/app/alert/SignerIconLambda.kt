/*
 * Invokes the given icon content with a fixed 24 by 24 dp size, ignoring caller sizing.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
private fun SignerIconLambda(content: @Composable (DpSize) -> Unit) {
    content(DpSize(24.dp, 24.dp))
}
