/*
 * Runs the content with the checked flag only when content is non-null; otherwise nothing is
 * emitted.
 */
package app.alert

import androidx.compose.runtime.Composable

@Composable
private fun OptionalContentLambda(content: (@Composable (Boolean) -> Unit)?, checked: Boolean) {
    content?.let { it(checked) }
}
