package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Object replacement for empty semantics block {}
 */
internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Does nothing, and one shared instance serves wherever an empty semantics block is needed.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
