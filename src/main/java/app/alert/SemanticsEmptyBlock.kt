/*
 * A reusable semantics block that sets no properties on its receiver at all.
 */
package app.alert

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SemanticsEmptyBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit = Unit
}
