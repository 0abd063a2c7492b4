/*
 * Marks the semantics node it is applied to as a heading for accessibility services.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * The [SemanticsPropertyReceiver.() -> Unit][Unit] lambda passed to [androidx.compose.ui.semantics.semantics].
 */
internal object HeadingSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
