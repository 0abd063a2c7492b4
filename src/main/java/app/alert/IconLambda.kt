/*
 * Invokes the given icon content with a fixed 24 by 24 dp size, whatever the caller.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
private fun IconLambda(content: @Composable (DpSize) -> Unit) = content(DpSize(24.dp, 24.dp))
