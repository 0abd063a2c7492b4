package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/* Semantics block that sets no properties */
private object SemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The receiver is left untouched, so applying this block adds no properties.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
