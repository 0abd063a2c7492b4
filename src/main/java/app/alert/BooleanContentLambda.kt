/*
 * Passes the checked flag straight through to the given composable content.
 */
package app.alert

import androidx.compose.runtime.Composable

@Composable
private fun BooleanContentLambda(content: @Composable (Boolean) -> Unit, checked: Boolean) =
    content(checked)
