/*
 * Semantics lambda that sets no properties, for places that require a SemanticsPropertyReceiver
 * block.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * An empty semantics block.
 */
@Suppress("EmptyFunctionBlock")
internal object EmptySemanticsBlock2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
