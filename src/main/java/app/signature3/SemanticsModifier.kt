package app.signature3

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single shared semantics block; applying it only marks the node as a heading.
 */
internal object SemanticsModifier : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsProperties: SemanticsPropertyReceiver) {
        semanticsProperties.heading()
    }
}
