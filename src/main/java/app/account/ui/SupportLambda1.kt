package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Keeps the modifier so EsignBundlePlan can later be invoked with no arguments.
 */
class SupportLambda1(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        EsignBundlePlan(modifier = modifier)
    }
}
