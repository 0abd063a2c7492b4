/*
 * Holds a modifier and, when invoked during composition, renders EssentialsPlan with that
 * modifier.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SupportLambda2(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        EssentialsPlan(modifier = modifier)
    }
}
