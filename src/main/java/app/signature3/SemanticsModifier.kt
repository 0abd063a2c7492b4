package app.signature3

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single shared semantics block; applying it only delegates to w_2.b.
 */
internal object SemanticsModifier : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsProperties: SemanticsPropertyReceiver) {
        semanticsProperties.heading()
    }
}
