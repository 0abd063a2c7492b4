package app.account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

/**
 * The [SemanticsPropertyReceiver.() -> Unit][Unit] lambda passed to [androidx.compose.ui.semantics.semantics].
 *
 * @param trueText the string for a11y to render when `true`
 * @param falseText the string for a11y to render when `false`
 * @param accessibilityExpanded the [MutableState] value that dictates which of
 * the above strings to apply
 */
internal class StateDescriptionSemantics(
    private val trueText: String,
    private val falseText: String,
    private val accessibilityExpanded: MutableState<Boolean>,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The state is read when the lambda runs, so the description follows its current value.
        // Screen readers announce the chosen text as the node's state.
        receiver.stateDescription = if (accessibilityExpanded.isExpanded()) {
            trueText
        } else {
            falseText
        }
    }
}
