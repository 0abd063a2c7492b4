/*
 * Wraps a composable lambda; invoking the wrapper simply runs it.
 */
package app.alert

import androidx.compose.runtime.Composable

internal class SheetContentWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
