package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The [SemanticsPropertyReceiver.() -> Unit][Unit] lambda passed to [androidx.compose.ui.semantics.semantics].
 */
internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no properties. SignOutButton pairs it with mergeDescendants = true, which merges its
     * children into one accessibility node.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
